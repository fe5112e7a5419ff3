// Stand-in for Minecraft's Entity: an id and a UUID from it, a position, last tick's position and a motion.
package net.minecraft.entity;

import java.util.UUID;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;

    public int func_145782_y() {
        return id;
    }

    /**
     * Derived from the id here; Minecraft's is random.
     */
    public UUID func_110124_au() {
        return new UUID(0, id);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }
}
