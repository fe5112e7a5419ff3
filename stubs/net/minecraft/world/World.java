// Stand-in for Minecraft's World: a map from positions to blocks plus a list of item entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    public final List<Entity> entities = new ArrayList<Entity>();

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(Arrays.asList(x, y, z));
        return block == null ? Block.air : block;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(Arrays.asList(x, y, z), block);
    }

    /** The entities of that class whose position lies inside the box. */
    public <T> List<T> func_72872_a(Class<T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity e : entities) {
            // Tests only the entity's position against the half-open box, whereas Minecraft tests
            // whether the entity's own bounding box intersects it.
            if (type.isInstance(e) && e.field_70165_t >= box.field_72340_a && e.field_70165_t < box.field_72336_d
                && e.field_70163_u >= box.field_72338_b && e.field_70163_u < box.field_72337_e
                && e.field_70161_v >= box.field_72339_c && e.field_70161_v < box.field_72334_f) {
                found.add(type.cast(e));
            }
        }
        return found;
    }
}
