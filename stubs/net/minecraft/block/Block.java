// Stand-in for Minecraft's Block: a name and a hardness; negative hardness is unbreakable.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class Block {
    public static final Map<String, Block> byName = new HashMap<String, Block>();
    public static final Block air = new Block("air", 0.0F);

    static {
        new Block("stone", 1.5F);
        new Block("dirt", 0.5F);
        new Block("iron_ore", 3.0F);
        new Block("bedrock", -1.0F);
    }

    public final String name;
    private final float hardness;

    private Block(String name, float hardness) {
        this.name = name;
        this.hardness = hardness;
        byName.put(name, this);
    }

    public float func_149712_f(World world, int x, int y, int z) {
        return hardness;
    }

    /**
     * Forge's isAir checks for the air material; here only the air block itself counts.
     */
    public boolean isAir(World world, int x, int y, int z) {
        return this == air;
    }
}
