// Stand-in for FML's tick events.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Unlike FML's, no type or side fields.
 */
public class TickEvent extends Event {
    public enum Phase { START, END }

    public static class ClientTickEvent extends TickEvent {
        public final Phase phase;

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
