/*
 * Extends a single block break into the whole current selection when the local player breaks a
 * block while holding the Veinless key with an item in hand. Vein mode reuses the list the
 * renderer last published, while square modes rebuild the square around the broken block. Each
 * extra block is harvested through the server player's interaction manager, and the item entities
 * that appear near it are pulled to the originally broken block. A flag that is reset in a finally
 * block stops breaks made inside the loop from starting a selection of their own.
 */
package com.talvalia.veinless;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.event.world.BlockEvent;

public class VeinlessBreakHandler {

    /**
     * True only while the loop below is harvesting extra blocks.
     */
    private boolean isBreakingExtraBlocks = false;

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // If a harvest inside the loop posts another BreakEvent, this returns at once, so the
        // selection does not expand recursively.
        if (isBreakingExtraBlocks) return;
        if (!VeinlessClientState.veinlessHeld) return;
        if (event.getPlayer() == null || event.world == null) return;
        // On a server opened to LAN every player's break arrives here; only the local player's own
        // starts a selection.
        if (!event.getPlayer().func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())) return;

        ItemStack heldItem = event.getPlayer().func_71045_bC();
        // An empty hand breaks only the block the player hit.
        if (heldItem == null) return;

        List<VeinlessSelection.BlockPos> blocks;
        // Vein mode reuses the selection last drawn by the renderer, if it holds the broken block; the
        // square modes recompute around the broken block from the last side the client hit.
        if (VeinlessClientState.isVeinMode()) {
            blocks = VeinlessClientState.lastVeinSelection;
            // Nothing extra is broken when the cached list is empty or was drawn around a
            // different block, for example because the crosshair moved off the vein.
            if (blocks == null || !blocks.contains(new VeinlessSelection.BlockPos(event.x, event.y, event.z))) return;
        } else {
            int size = VeinlessClientState.getCurrentSize();
            // Uses the side the client tick last recorded, so the square's orientation follows the
            // face the player was aiming at.
            int side = VeinlessClientState.lastSideHit;
            blocks = VeinlessSelection.getSelectedBlocksFromCenter(event.x, event.y, event.z, side, size);
        }

        int originX = event.x;
        int originY = event.y;
        int originZ = event.z;

        // Set before the loop and cleared in finally, so a throwing harvest cannot leave the
        // handler disabled for every later break.
        isBreakingExtraBlocks = true;
        try {
            for (VeinlessSelection.BlockPos pos : blocks) {
                // The origin block is already being broken by the event itself, so it is not
                // harvested a second time.
                if (pos.x == originX && pos.y == originY && pos.z == originZ) {
                    continue;
                }
                // The stack is re-read every iteration, since each harvest can wear down or use up
                // the tool.
                heldItem = event.getPlayer().func_71045_bC();
                // Once the stack is gone or its size drops to 0 or below, func_71028_bD is called
                // on the player and the remaining blocks stay in place.
                if (heldItem == null || heldItem.field_77994_a <= 0) {
                    event.getPlayer().func_71028_bD();
                    break;
                }
                breakExtraBlock(event, pos.x, pos.y, pos.z, originX, originY, originZ);
            }
        } finally {
            isBreakingExtraBlocks = false;
        }
    }

    private void breakExtraBlock(BlockEvent.BreakEvent event, int x, int y, int z, int originX, int originY, int originZ) {
        Block block = event.world.func_147439_a(x, y, z);
        // Air positions in the selection are skipped, so the list can contain empty cells safely.
        if (block == null || event.world.func_147437_c(x, y, z)) {
            return;
        }
        float hardness = block.func_149712_f(event.world, x, y, z);
        // Negative hardness is what vanilla uses for unbreakable blocks such as bedrock, so those
        // are left alone.
        if (hardness < 0.0F) return;

        EntityPlayer player = event.getPlayer();
        // Only the server-side player has the interaction manager used below, so the client copy
        // of the event does nothing here.
        if (player == null || !(player instanceof EntityPlayerMP)) return;
        EntityPlayerMP mpPlayer = (EntityPlayerMP) player;

        // Covers the block and one block around it: for x = 10 the box runs from 9 to 12, a 3x3x3
        // region.
        AxisAlignedBB searchBox = AxisAlignedBB.func_72330_a(x - 1, y - 1, z - 1, x + 2, y + 2, z + 2);
        List<EntityItem> before = event.world.func_72872_a(EntityItem.class, searchBox);
        Set<Integer> beforeIds = new HashSet<Integer>();
        // Entity ids present before the harvest are recorded so that only drops created by it are
        // moved, not items already lying nearby.
        for (EntityItem e : before) beforeIds.add(e.func_145782_y());

        mpPlayer.field_71134_c.func_73084_b(x, y, z);

        // Move the drops spawned by this harvest to the originally broken block
        List<EntityItem> after = event.world.func_72872_a(EntityItem.class, searchBox);
        for (EntityItem item : after) {
            if (!beforeIds.contains(item.func_145782_y())) {
                // New drops go to the centre of the original block with horizontal motion cleared
                // and a small upward push of 0.1.
                item.func_70107_b(originX + 0.5, originY + 0.5, originZ + 0.5);
                item.field_70159_w = 0;
                item.field_70181_x = 0.1;
                item.field_70179_y = 0;
            }
        }
    }
}
