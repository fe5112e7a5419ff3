// Stand-in for FML's input events, posted by the stand-in game on each key press and release.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent { }
}
