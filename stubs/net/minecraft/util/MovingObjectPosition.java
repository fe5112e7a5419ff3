// Stand-in for Minecraft's MovingObjectPosition: what the player aims at.
package net.minecraft.util;

public class MovingObjectPosition {
    /**
     * Lacks Minecraft's ENTITY type for an aimed-at entity.
     */
    public enum MovingObjectType { MISS, BLOCK }

    public final MovingObjectType field_72313_a;
    public final int field_72311_b, field_72312_c, field_72309_d, field_72310_e;

    public MovingObjectPosition(MovingObjectType type, int x, int y, int z, int side) {
        field_72313_a = type;
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
    }
}
