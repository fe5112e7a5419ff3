/*
 * Static state shared between the input handlers, the highlight renderer and the break handler.
 * modeIndex is -1 for vein selection, or an index into MODES for a square selection, and both
 * cycle methods wrap between the two ends. The renderer publishes the current vein selection here
 * so the break handler can break exactly what was drawn.
 */
package com.talvalia.veinless;

import java.util.Collections;
import java.util.List;

public class VeinlessClientState {
    /**
     * Edge lengths of the square modes, so index 0 selects 3x3 and index 3 selects 9x9.
     */
    public static final int[] MODES = new int[]{3, 5, 7, 9};
    public static volatile int modeIndex = -1; // -1 = vein selection
    public static volatile boolean veinlessHeld = false;
    /**
     * Starts as 1 until the tick handler records a real block hit.
     */
    public static volatile int lastSideHit = 1;
    public static int lastBlockX = 0;
    public static int lastBlockY = 0;
    public static int lastBlockZ = 0;
    public static boolean outlineOnly = false;
    public static boolean verticalOffsetMode = false;
    /**
     * The renderer only assigns an empty list or a computed selection; the break handler still
     * checks for null.
     */
    public static volatile List<VeinlessSelection.BlockPos> lastVeinSelection = Collections.emptyList();

    public static boolean isVeinMode() {
        return modeIndex == -1;
    }

    public static int getCurrentSize() {
        // Returns -1 in vein mode, and callers only use the size for square selections.
        if (isVeinMode()) return -1;
        return MODES[modeIndex];
    }

    public static String getCurrentModeName() {
        if (isVeinMode()) return "Vein";
        // For example, modeIndex 1 gives "5x5".
        return MODES[modeIndex] + "x" + MODES[modeIndex];
    }

    /**
     * Forward order is -1, 0, 1, 2, 3, then back to -1.
     */
    public static void cycleUp() {
        if (modeIndex == MODES.length - 1) {
            modeIndex = -1;
        } else {
            modeIndex += 1;
        }
    }

    /**
     * Reverse order is -1, 3, 2, 1, 0, then back to -1.
     */
    public static void cycleDown() {
        if (modeIndex == -1) {
            modeIndex = MODES.length - 1;
        } else {
            modeIndex -= 1;
        }
    }

    public static void toggleOutlineMode() {
        outlineOnly = !outlineOnly;
    }

    public static void toggleVerticalOffsetMode() {
        verticalOffsetMode = !verticalOffsetMode;
    }
}
