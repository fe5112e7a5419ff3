// Stand-in for Forge's MouseEvent; cancelling it keeps the hotbar from scrolling.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
    /**
     * Holds only dwheel.
     */
    public final int dwheel;

    public MouseEvent(int dwheel) {
        this.dwheel = dwheel;
    }
}
