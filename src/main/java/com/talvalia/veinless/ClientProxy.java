/*
 * Registers three key bindings and hooks client input into the static fields of
 * VeinlessClientState, which the highlight renderer and break handler read. At the end of each
 * client tick it copies the hold key's state and the last block the crosshair targeted. While the
 * key is held, the mouse wheel cycles the selection mode. The two toggle keys flip the highlight
 * style and the vertical offset flag. preInit must run before init, because the event handlers
 * dereference the static bindings it creates.
 */
package com.talvalia.veinless;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {

    /**
     * Static so the tick handler can poll it and so it can be read without holding a proxy
     * reference; it is null until preInit runs.
     */
    public static KeyBinding veinlessKey;
    public static KeyBinding highlightToggleKey;
    public static KeyBinding verticalOffsetToggleKey;
    /**
     * Holds the previous tick's hold state so the activation message is printed once per press,
     * not on every tick the key stays down.
     */
    private boolean wasHeldLastTick = false;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // All three bindings share the "Veinless" category; the keys are defaults, which the player
        // can rebind.
        veinlessKey = new KeyBinding("Veinless Hold", Keyboard.KEY_P, "Veinless");
        highlightToggleKey = new KeyBinding("Veinless Highlight Mode", Keyboard.KEY_GRAVE, "Veinless");
        verticalOffsetToggleKey = new KeyBinding("Veinless Vertical Offset", Keyboard.KEY_H, "Veinless");
        ClientRegistry.registerKeyBinding(veinlessKey);
        ClientRegistry.registerKeyBinding(highlightToggleKey);
        ClientRegistry.registerKeyBinding(verticalOffsetToggleKey);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Tick and key-input events come from the FML bus, while MouseEvent comes from the Forge
        // bus, so this object is registered on both.
        FMLCommonHandler.instance().bus().register(this);
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new VeinlessHighlightRenderer());
        // The break handler reads client-side static state directly, so it only sees the hold key
        // when the server side runs in the same process as this client.
        MinecraftForge.EVENT_BUS.register(new VeinlessBreakHandler());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) { }

    @Override
    public void serverStarting(FMLServerStartingEvent event) { }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases; filtering to END updates the shared
        // state once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        // With no player loaded (for example on menus) there is nothing to aim at or send chat to.
        if (mc == null || mc.field_71439_g == null) return;

        VeinlessClientState.veinlessHeld = veinlessKey.func_151470_d();
        // Only block hits are copied, so when aiming at air or an entity the last block and side
        // stay as they were; the break handler's square modes use that possibly older side.
        if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            VeinlessClientState.lastSideHit = mc.field_71476_x.field_72310_e;
            VeinlessClientState.lastBlockX = mc.field_71476_x.field_72311_b;
            VeinlessClientState.lastBlockY = mc.field_71476_x.field_72312_c;
            VeinlessClientState.lastBlockZ = mc.field_71476_x.field_72309_d;
        }

        // Rising edge only: false then true prints the message, while true then true stays silent
        // until the key is released and pressed again.
        if (VeinlessClientState.veinlessHeld && !wasHeldLastTick) {
            mc.field_71439_g.func_145747_a(new ChatComponentText("Veinless active: " + VeinlessClientState.getCurrentModeName()));
        }

        wasHeldLastTick = VeinlessClientState.veinlessHeld;
    }

    @SubscribeEvent
    public void onMouseEvent(MouseEvent event) {
        // The wheel is only taken over while the hold key is down; otherwise it reaches the game
        // untouched.
        if (!VeinlessClientState.veinlessHeld) return;
        // A dwheel of 0 means the event carries no scroll, such as a click or movement, so it is
        // left uncancelled.
        if (event.dwheel == 0) return;

        // Cancelled before the player check, so the scroll is swallowed whenever the key is held,
        // even without a player.
        event.setCanceled(true);

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;

        // Scrolling up moves forward through the modes; for example, from 9x9 one step up wraps
        // back to Vein.
        if (event.dwheel > 0) {
            VeinlessClientState.cycleUp();
        } else {
            VeinlessClientState.cycleDown();
        }

        mc.field_71439_g.func_145747_a(new ChatComponentText("Veinless mode: " + VeinlessClientState.getCurrentModeName()));
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) {
            return;
        }

        // Both toggles are checked in the same event, so both can fire at once; each message reads
        // the flag after it was flipped, so it reports the new state.
        if (highlightToggleKey.func_151468_f()) {
            VeinlessClientState.toggleOutlineMode();
            mc.field_71439_g.func_145747_a(new ChatComponentText(VeinlessClientState.outlineOnly
                ? "Veinless highlight: outer outline"
                : "Veinless highlight: every block"));
        }

        if (verticalOffsetToggleKey.func_151468_f()) {
            VeinlessClientState.toggleVerticalOffsetMode();
            mc.field_71439_g.func_145747_a(new ChatComponentText(VeinlessClientState.verticalOffsetMode
                ? "Veinless vertical mode: second block up"
                : "Veinless vertical mode: centered"));
        }
    }
}
