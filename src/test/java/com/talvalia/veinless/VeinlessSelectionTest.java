/*
 * Checks VeinlessSelection's two selectors against positions worked out by hand: the square's
 * extent for each pair of faces, the vertical offset on side faces only, and the vein's
 * breadth-first walk with its minY floor and 64-block cap. The offset test sets the static
 * VeinlessClientState.verticalOffsetMode, which the square code reads, and puts it back in
 * finally.
 */
package com.talvalia.veinless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.talvalia.veinless.VeinlessSelection.BlockPos;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import org.junit.Test;

public class VeinlessSelectionTest {

    /**
     * Size 5 around (10, 20, 30) gives half 2, so each in-plane axis runs 2 either side; the
     * string is the count, then the first and last corners.
     */
    private static String corners(int side) {
        List<BlockPos> blocks = VeinlessSelection.getSelectedBlocksFromCenter(10, 20, 30, side, 5);
        BlockPos first = blocks.get(0), last = blocks.get(blocks.size() - 1);
        return blocks.size() + ": " + first.x + " " + first.y + " " + first.z + " to " + last.x + " " + last.y + " " + last.z;
    }

    @Test
    public void squareLiesInThePlaneOfTheHitFace() {
        String[] planes = {"25: 8 20 28 to 12 20 32", "25: 8 18 30 to 12 22 30", "25: 10 18 28 to 10 22 32"};
        for (int side = 0; side < 6; side++) assertEquals(planes[side / 2], corners(side));
    }

    @Test
    public void verticalOffsetRaisesSideFacesOnly() {
        VeinlessClientState.verticalOffsetMode = true;
        try {
            // The offset makes shift half - 1 = 1, so Y runs 20 - 2 + 1 = 19 to 20 + 2 + 1 = 23,
            // while side 1 stays flat.
            assertEquals("25: 8 19 30 to 12 23 30", corners(2));
            assertEquals("25: 10 19 28 to 10 23 32", corners(5));
            assertEquals("25: 8 20 28 to 12 20 32", corners(1));
        } finally {
            VeinlessClientState.verticalOffsetMode = false;
        }
    }

    @Test
    public void veinFollowsFacesOfTheSameBlockAboveMinY() {
        World world = new World();
        Block stone = Block.byName.get("stone");
        world.setBlock(0, 0, 0, stone);
        world.setBlock(1, 0, 0, stone);
        world.setBlock(0, -1, 0, stone);
        world.setBlock(0, 1, 1, stone); // shares only an edge
        world.setBlock(0, 0, -1, Block.byName.get("dirt"));
        world.setBlock(0, 0, -2, stone); // behind the dirt
        // Only (1,0,0) joins: (0,-1,0) lies below minY 0 and counts once the floor is lifted, and
        // the dirt cuts off (0,0,-2).
        assertEquals(Arrays.asList(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0)), VeinlessSelection.getVeinBlocks(world, 0, 0, 0, 0));
        assertEquals(3, VeinlessSelection.getVeinBlocks(world, 0, 0, 0, Integer.MIN_VALUE).size());
        assertTrue(VeinlessSelection.getVeinBlocks(world, 0, -1, 0, 0).isEmpty());

        for (int x = 0; x < 5; x++) for (int y = 0; y < 5; y++) for (int z = 0; z < 5; z++) world.setBlock(x, y, z, stone);
        assertEquals(64, VeinlessSelection.getVeinBlocks(world, 2, 2, 2, Integer.MIN_VALUE).size());
    }
}
