// Stand-in for LWJGL's Keyboard: the key codes the mod binds by default.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_P = 25, KEY_H = 35, KEY_GRAVE = 41;
}
