// Stand-in for the Minecraft client: the game, its player, what the player aims at, and the world.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft theMinecraft;
    public EntityPlayer field_71439_g;
    public MovingObjectPosition field_71476_x;
    public World field_71441_e;

    public Minecraft(World world, EntityPlayer player) {
        theMinecraft = this;
        field_71441_e = world;
        field_71439_g = player;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }
}
