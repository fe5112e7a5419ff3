// Stand-in for Minecraft's server-side player, which harvests through its ItemInWorldManager.
package net.minecraft.entity.player;

import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final ItemInWorldManager field_71134_c;

    public EntityPlayerMP(World world) {
        field_71134_c = new ItemInWorldManager(world, this);
    }
}
