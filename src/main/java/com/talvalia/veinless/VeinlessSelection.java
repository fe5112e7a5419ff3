package com.talvalia.veinless;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * The blocks a selection covers: a square on the face that was hit, or a vein of one block.
 */
public class VeinlessSelection {

    /**
     * In solid stone a vein would otherwise spread through the whole world every frame.
     */
    private static final int MAX_VEIN_BLOCKS = 64;
    /**
     * Only the six face neighbours: blocks sharing just an edge or a corner never join a vein.
     */
    private static final int[][] FACES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public static class BlockPos {
        public final int x, y, z;

        public BlockPos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BlockPos)) return false;
            BlockPos pos = (BlockPos) o;
            return pos.x == x && pos.y == y && pos.z == z;
        }

        @Override
        public int hashCode() {
            // Equal positions give equal hashes, which the seen set relies on; an overflow only
            // wraps.
            return (x * 31 + y) * 31 + z;
        }
    }

    /**
     * The size x size square, one block deep, in the plane of the hit face: sides 0 and 1 span X
     * and Z, 2 and 3 span X and Y, 4 and 5 span Z and Y.
     */
    public static List<BlockPos> getSelectedBlocksFromCenter(int x, int y, int z, int side, int size) {
        // Size 5 gives half 2, offsets -2 to 2 and 25 blocks; with the vertical offset a side face
        // shifts by 1, to rows y-1 to y+3.
        int half = size / 2;
        // With the vertical offset on a side face, the rows run from y-1, so the hit block is the
        // second block up.
        int shift = VeinlessClientState.verticalOffsetMode && side >= 2 ? half - 1 : 0;
        List<BlockPos> blocks = new ArrayList<BlockPos>();
        // a is the outer loop, so the list runs from the (-half, -half) corner to the (half, half)
        // one.
        for (int a = -half; a <= half; a++) {
            for (int b = -half; b <= half; b++) {
                if (side <= 1) {
                    blocks.add(new BlockPos(x + a, y, z + b));
                } else if (side <= 3) {
                    blocks.add(new BlockPos(x + a, y + b + shift, z));
                } else {
                    blocks.add(new BlockPos(x, y + b + shift, z + a));
                }
            }
        }
        return blocks;
    }

    /**
     * The same block joined to the start through shared faces, the start first, breadth first;
     * none below minY.
     */
    public static List<BlockPos> getVeinBlocks(World world, int x, int y, int z, int minY) {
        List<BlockPos> vein = new ArrayList<BlockPos>();
        // A start below minY gives an empty list, not a list of one.
        if (y < minY) return vein;
        Block block = world.func_147439_a(x, y, z);
        Set<BlockPos> seen = new HashSet<BlockPos>();
        vein.add(new BlockPos(x, y, z));
        seen.addAll(vein);
        // The list is its own queue: each block found is appended and visited in turn.
        for (int i = 0; i < vein.size(); i++) {
            BlockPos pos = vein.get(i);
            for (int[] face : FACES) {
                BlockPos next = new BlockPos(pos.x + face[0], pos.y + face[1], pos.z + face[2]);
                // The cap is tested first, so a vein stops at exactly 64; seen.add comes before
                // the block test, so a mismatched neighbour is looked up only once.
                if (vein.size() < MAX_VEIN_BLOCKS && next.y >= minY && seen.add(next)
                    && world.func_147439_a(next.x, next.y, next.z) == block) {
                    vein.add(next);
                }
            }
        }
        return vein;
    }
}
