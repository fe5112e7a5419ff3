// Stand-in for Minecraft's EntityItem: a dropped block lying in the world.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;

public class EntityItem extends Entity {
    public final Block block;

    public EntityItem(Block block, double x, double y, double z) {
        this.block = block;
        func_70107_b(x, y, z);
    }
}
