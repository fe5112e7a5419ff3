// Stand-in for Minecraft's ItemInWorldManager: a player harvesting a block, as Forge does it.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemInWorldManager {
    private final World world;
    private final EntityPlayerMP player;

    public ItemInWorldManager(World world, EntityPlayerMP player) {
        this.world = world;
        this.player = player;
    }

    public boolean func_73084_b(int x, int y, int z) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, world, player))) return false;
        Block block = world.func_147439_a(x, y, z);
        if (world.func_147437_c(x, y, z)) return false;
        world.setBlock(x, y, z, Block.air);
        ItemStack held = player.func_71045_bC();
        if (held != null && --held.usesLeft <= 0) {
            held.field_77994_a = 0;
            player.func_71028_bD();
        }
        // Drops the block itself at its centre, whereas Minecraft lets the block decide its drops
        // and gives none in creative mode.
        world.entities.add(new EntityItem(block, x + 0.5, y + 0.5, z + 0.5));
        System.out.println("harvested " + block.name + " " + x + " " + y + " " + z);
        return true;
    }
}
