// Stand-in for LWJGL's GL11: state calls do nothing; each glBegin..glEnd group of vertices is recorded.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {
    public static final int GL_LINES = 1, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771, GL_LIGHTING = 2896,
        GL_DEPTH_TEST = 2929, GL_BLEND = 3042, GL_TEXTURE_2D = 3553;
    public static final List<List<double[]>> drawn = new ArrayList<List<double[]>>();

    public static void glPushMatrix() { }

    public static void glPopMatrix() { }

    public static void glDisable(int cap) { }

    public static void glEnable(int cap) { }

    public static void glBlendFunc(int sfactor, int dfactor) { }

    public static void glLineWidth(float width) { }

    public static void glColor4f(float red, float green, float blue, float alpha) { }

    /**
     * Ignores the mode, so lines and any other primitive are all recorded as plain vertex lists
     * that OpenGL would draw.
     */
    public static void glBegin(int mode) {
        drawn.add(new ArrayList<double[]>());
    }

    public static void glVertex3d(double x, double y, double z) {
        drawn.get(drawn.size() - 1).add(new double[]{x, y, z});
    }

    public static void glEnd() { }
}
