/*
 * Defines a second key binding, named "Veinless Toggle", and a key-input handler that logs each
 * press and echoes it to chat. init creates the binding and registers it; the handler does nothing
 * until that has run.
 */
package com.talvalia.veinless;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;

import org.lwjgl.input.Keyboard;

/**
 * A separate single-key handler; it reuses P, the same default as ClientProxy's hold key.
 */
public class VeinlessKeyHandler {

    public static KeyBinding veinlessKey;

    public static void init() {
        Veinless.LOG.info("Registering Veinless keybind");
        veinlessKey = new KeyBinding("Veinless Toggle", Keyboard.KEY_P, "Veinless");
        ClientRegistry.registerKeyBinding(veinlessKey);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // The null check covers key input that arrives before init has created the binding.
        if (veinlessKey != null && veinlessKey.func_151468_f()) {
            Veinless.LOG.info("Veinless key pressed");
            // Chat is only sent when a player exists, while the log line is written either way.
            if (Minecraft.func_71410_x().field_71439_g != null) {
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("Veinless key pressed"));
            }
        }

    }

}
