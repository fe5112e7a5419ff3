/*
 * Draws the Veinless selection every frame after the world renders, but only while the hold key is
 * down and the crosshair is on a block. Vein mode computes the vein from the targeted block and
 * publishes it to VeinlessClientState for the break handler, while square modes build the square
 * around the hit face. Every other path clears the published list, so the break handler never acts
 * on a selection that is no longer shown. Lines are drawn relative to the player's interpolated
 * position, either as one box per non-air block or one box around the whole selection, and the GL
 * state changed here is set back afterwards.
 */
package com.talvalia.veinless;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class VeinlessHighlightRenderer {

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }

        if (!VeinlessClientState.veinlessHeld) {
            // Clearing here means releasing the key also disables vein breaking.
            VeinlessClientState.lastVeinSelection = Collections.emptyList();
            return;
        }

        MovingObjectPosition mop = mc.field_71476_x;
        if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) {
            VeinlessClientState.lastVeinSelection = Collections.emptyList();
            return;
        }

        List<VeinlessSelection.BlockPos> blocks;
        if (VeinlessClientState.isVeinMode()) {
            // With vertical offset on, the floor of the same Y field used for interpolation below,
            // minus one, is passed on: a value of 64.0 gives 63. Otherwise Integer.MIN_VALUE is
            // passed.
            int minY = VeinlessClientState.verticalOffsetMode ? ((int) Math.floor(mc.field_71439_g.field_70163_u)) - 1 : Integer.MIN_VALUE;
            blocks = VeinlessSelection.getVeinBlocks(mc.field_71441_e, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, minY);
            VeinlessClientState.lastVeinSelection = blocks;
        } else {
            // Square selections are rebuilt by the break handler itself, so the vein cache is
            // cleared rather than left stale.
            VeinlessClientState.lastVeinSelection = Collections.emptyList();
            int size = VeinlessClientState.getCurrentSize();
            blocks = VeinlessSelection.getSelectedBlocksFromCenter(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, mop.field_72310_e, size);
        }

        // Interpolates between the previous and current tick position; for example, previous 10,
        // current 11 and partialTicks 0.25 give 10.25, so the boxes line up with the world as
        // drawn between ticks.
        double px = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * event.partialTicks;
        double py = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * event.partialTicks;
        double pz = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * event.partialTicks;

        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        // With depth testing off, outlines stay visible through the blocks in front of them.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glLineWidth(2.0F);
        // Cyan at 45 percent alpha, blended over the scene.
        GL11.glColor4f(0.0F, 1.0F, 1.0F, 0.45F);

        if (VeinlessClientState.outlineOnly) {
            drawOuterSelectionBox(blocks, px, py, pz);
        } else {
            for (VeinlessSelection.BlockPos pos : blocks) {
                Block block = mc.field_71441_e.func_147439_a(pos.x, pos.y, pos.z);
                // Air inside the selection is not outlined, so each drawn box marks a real block.
                if (block == null || block.isAir(mc.field_71441_e, pos.x, pos.y, pos.z)) {
                    continue;
                }
                AxisAlignedBB box = AxisAlignedBB.func_72330_a(
                    pos.x - px, pos.y - py, pos.z - pz,
                    pos.x + 1 - px, pos.y + 1 - py, pos.z + 1 - pz
                );
                drawOutlinedBox(box);
            }
        }

        // These calls set the capabilities back to enabled or disabled in a fixed way instead of
        // restoring whatever was set before.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }

    /**
     * Draws a single box around the selection's bounding box; blocks spanning x 3 to 5 give a box
     * from 3 to 6, because the maximum gets one block's width added.
     */
    private void drawOuterSelectionBox(List<VeinlessSelection.BlockPos> blocks, double px, double py, double pz) {
        if (blocks == null || blocks.isEmpty()) {
            return;
        }

        // Min and max start from the first element, which is why the empty case returns above.
        int minX = blocks.get(0).x;
        int minY = blocks.get(0).y;
        int minZ = blocks.get(0).z;
        int maxX = blocks.get(0).x;
        int maxY = blocks.get(0).y;
        int maxZ = blocks.get(0).z;

        for (VeinlessSelection.BlockPos pos : blocks) {
            if (pos.x < minX) minX = pos.x;
            if (pos.y < minY) minY = pos.y;
            if (pos.z < minZ) minZ = pos.z;
            if (pos.x > maxX) maxX = pos.x;
            if (pos.y > maxY) maxY = pos.y;
            if (pos.z > maxZ) maxZ = pos.z;
        }

        AxisAlignedBB box = AxisAlignedBB.func_72330_a(
            minX - px, minY - py, minZ - pz,
            maxX + 1 - px, maxY + 1 - py, maxZ + 1 - pz
        );
        drawOutlinedBox(box);
    }

    /**
     * Draws the 12 box edges as 24 GL_LINES vertices, first the four bottom edges, then the four
     * top edges, then the four verticals; each pair is its own segment, which is why shared
     * corners are repeated.
     */
    private void drawOutlinedBox(AxisAlignedBB box) {
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72339_c);
        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72339_c);

        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72339_c);
        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72334_f);

        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72334_f);
        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72334_f);

        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72334_f);
        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72339_c);

        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72339_c);
        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72339_c);

        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72339_c);
        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72334_f);

        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72334_f);
        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72334_f);

        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72334_f);
        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72339_c);

        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72339_c);
        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72339_c);

        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72339_c);
        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72339_c);

        GL11.glVertex3d(box.field_72336_d, box.field_72338_b, box.field_72334_f);
        GL11.glVertex3d(box.field_72336_d, box.field_72337_e, box.field_72334_f);

        GL11.glVertex3d(box.field_72340_a, box.field_72338_b, box.field_72334_f);
        GL11.glVertex3d(box.field_72340_a, box.field_72337_e, box.field_72334_f);
        GL11.glEnd();
    }
}
