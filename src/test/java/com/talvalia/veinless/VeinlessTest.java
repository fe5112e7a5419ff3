/*
 * Loads the Veinless mod once as a client through Main and drives it with text commands, key codes
 * and posted events, then checks chat lines, client state, drawn boxes, world blocks and dropped
 * items. All tests share Main's static world and player and VeinlessClientState's static fields,
 * so reset puts them back before each test. Key 25 is the hold key, 41 the highlight toggle and 35
 * the vertical offset toggle, as the first test checks.
 */
package com.talvalia.veinless;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

/**
 * Drives the mod, loaded once as the stand-in game loads it, with the game's commands.
 */
public class VeinlessTest {

    @BeforeClass
    public static void loadMod() throws Exception {
        Main.load("com.talvalia.veinless.Veinless", false);
    }

    @Before
    public void reset() {
        // The hold key is released and a tick run so the mod sees it up before the test area is
        // cleared; the tests treat modeIndex -1 as Vein, the mode the greeting names after reset.
        run("up 25", "tick", "look air", "tool 0", "fill -3 60 -3 3 66 3 air");
        VeinlessClientState.modeIndex = -1;
        VeinlessClientState.outlineOnly = false;
        VeinlessClientState.verticalOffsetMode = false;
        Main.world.entities.clear();
        Main.player.chat.clear();
    }

    private static void run(String... commands) {
        for (String command : commands) Main.command(command.split(" "));
    }

    private static int chat(String line) {
        return Collections.frequency(Main.player.chat, line);
    }

    private static String block(int x, int y, int z) {
        return Main.world.func_147439_a(x, y, z).name;
    }

    @Test
    public void loadsClientProxyWithThreeKeysAndCommonProxyOnServer() throws Exception {
        assertTrue(Veinless.proxy instanceof ClientProxy);
        StringBuilder keys = new StringBuilder();
        // Only the first three bindings are checked because keyHandlerReportsEachPress appends
        // another, and JUnit fixes no test order.
        for (KeyBinding key : ClientRegistry.keyBindings.subList(0, 3)) {
            keys.append(key.description).append(' ').append(key.keyCode).append(' ').append(key.category).append("; ");
        }
        assertEquals("Veinless Hold 25 Veinless; Veinless Highlight Mode 41 Veinless; Veinless Vertical Offset 35 Veinless; ", keys.toString());

        int registered = ClientRegistry.keyBindings.size();
        // Loading again as a server swaps the static proxy to CommonProxy, whose lifecycle methods
        // register nothing, so the binding count must not grow.
        Main.load("com.talvalia.veinless.Veinless", true);
        assertEquals(CommonProxy.class, Veinless.proxy.getClass());
        assertEquals(registered, ClientRegistry.keyBindings.size());
    }

    @Test
    public void holdKeyTracksAimAndGreetsOncePerPress() {
        // Aiming at air after two ticks tests that the last block hit, side 4 at (1,63,2), is kept
        // while the key is held; the two ticks still give one greeting.
        run("fill 1 63 2 1 63 2 stone", "look 1 63 2 4", "down 25", "tick", "tick", "look air", "tick");
        assertTrue(VeinlessClientState.veinlessHeld);
        assertArrayEquals(new int[]{4, 1, 63, 2}, new int[]{VeinlessClientState.lastSideHit, VeinlessClientState.lastBlockX,
            VeinlessClientState.lastBlockY, VeinlessClientState.lastBlockZ});
        assertEquals(1, chat("Veinless active: Vein"));
        run("up 25", "tick");
        assertFalse(VeinlessClientState.veinlessHeld);
        run("down 25", "tick");
        assertEquals(2, chat("Veinless active: Vein"));
    }

    @Test
    public void wheelCyclesModesOnlyWhileHeld() {
        run("down 25", "tick");
        for (String mode : new String[]{"3x3", "5x5", "7x7", "9x9", "Vein"}) {
            // While held, each positive notch is cancelled, which keeps Main's scroll command from
            // moving the hotbar, and steps one mode on, so from Vein the order runs 3x3 to 9x9 and
            // wraps back to Vein.
            assertTrue(MinecraftForge.EVENT_BUS.post(new MouseEvent(120)));
            assertEquals("Veinless mode: " + mode, Main.player.chat.get(Main.player.chat.size() - 1));
        }
        // A negative delta steps back, so from Vein it wraps to 9x9.
        assertTrue(MinecraftForge.EVENT_BUS.post(new MouseEvent(-120)));
        assertEquals("Veinless mode: 9x9", Main.player.chat.get(Main.player.chat.size() - 1));
        run("up 25", "tick");
        // With the key up the event is left uncancelled and the mode stays 9x9.
        assertFalse(MinecraftForge.EVENT_BUS.post(new MouseEvent(120)));
        assertEquals("9x9", VeinlessClientState.getCurrentModeName());
    }

    @Test
    public void toggleKeysFlipTheirModes() {
        // Each down adds one counted press, so a down/up pair flips a toggle exactly once.
        run("down 41", "up 41");
        assertTrue(VeinlessClientState.outlineOnly);
        run("down 41", "up 41", "down 35", "up 35");
        assertFalse(VeinlessClientState.outlineOnly);
        assertTrue(VeinlessClientState.verticalOffsetMode);
        run("down 35", "up 35");
        assertFalse(VeinlessClientState.verticalOffsetMode);
        assertEquals(Arrays.asList("Veinless highlight: outer outline", "Veinless highlight: every block",
            "Veinless vertical mode: second block up", "Veinless vertical mode: centered"), Main.player.chat);
    }

    @Test
    public void highlightDrawsVeinSquareAndOutline() {
        // A 5x5 stone wall in the plane z = 0 around (0,63,0), iron ore at (0,63,0), (0,64,0) and
        // (1,64,0), and an air gap at (-1,62,0); side 3 makes the square span X and Y.
        run("fill -2 61 0 2 65 0 stone", "fill 0 63 0 0 64 0 iron_ore", "fill 1 64 0 1 64 0 iron_ore",
            "fill -1 62 0 -1 62 0 air", "look 0 63 0 3", "down 25", "tick", "render");
        // The player stands at the origin, so the drawn coordinates are world coordinates.
        assertEquals(3, GL11.drawn.size());
        assertEquals(3, VeinlessClientState.lastVeinSelection.size());
        assertArrayEquals(new double[]{0, 63, 0}, GL11.drawn.get(0).get(0), 0);

        VeinlessClientState.modeIndex = 0;
        run("render");
        // The 3x3 covers X -1..1 and Y 62..64, and the test expects the air gap to get no box,
        // leaving 8; square mode also empties the remembered vein.
        assertEquals(8, GL11.drawn.size());
        assertTrue(VeinlessClientState.lastVeinSelection.isEmpty());

        VeinlessClientState.outlineOnly = true;
        run("render");
        // Outline mode draws one box round the whole square, from (-1,62,0) to (2,65,1), one past
        // the last block on each axis.
        assertEquals(1, GL11.drawn.size());
        assertArrayEquals(new double[]{-1, 62, 0}, GL11.drawn.get(0).get(0), 0);
        assertArrayEquals(new double[]{2, 65, 1}, GL11.drawn.get(0).get(11), 0);

        VeinlessClientState.modeIndex = -1;
        run("render", "up 25", "tick", "render");
        assertEquals(0, GL11.drawn.size());
        assertTrue(VeinlessClientState.lastVeinSelection.isEmpty());
    }

    @Test
    public void breakingTheVeinGathersItsItems() {
        run("fill 0 63 0 0 65 0 iron_ore", "fill 1 64 0 1 64 0 iron_ore", "look 0 63 0 1", "down 25", "tick", "render",
            "tool 100", "break 0 63 0");
        assertEquals("air", block(0, 65, 0));
        assertEquals("air", block(1, 64, 0));
        // All four drops lie at the broken block's centre with no sideways motion, and three of
        // them carry 0.1 upward motion.
        assertEquals(4, Main.world.entities.size());
        int pushed = 0;
        for (Entity item : Main.world.entities) {
            assertArrayEquals(new double[]{0.5, 63.5, 0.5, 0, 0}, new double[]{item.field_70165_t, item.field_70163_u,
                item.field_70161_v, item.field_70159_w, item.field_70179_y}, 0);
            if (item.field_70181_x == 0.1) pushed++;
        }
        assertEquals(3, pushed);

        // A break outside the vein, or by another player, takes only the broken block.
        Main.world.entities.clear();
        // The render refreshes the remembered vein after the refill, so breaking stone outside it,
        // and then another player's break inside it, add one drop each.
        run("fill 0 63 0 0 65 0 iron_ore", "fill 2 63 0 2 63 0 stone", "render", "break 2 63 0");
        EntityPlayerMP other = new EntityPlayerMP(Main.world);
        other.held = new ItemStack(100);
        other.field_71134_c.func_73084_b(0, 63, 0);
        assertEquals("iron_ore", block(0, 65, 0));
        assertEquals(2, Main.world.entities.size());
    }

    @Test
    public void breakingInSquareModeTakesTheSquareOnTheLastSideHit() {
        VeinlessClientState.modeIndex = 0;
        run("fill -2 61 0 2 65 0 stone", "look 0 63 0 3", "down 25", "tick", "tool 100", "break 0 63 0");
        // Only the 3x3 breaks: the harvests' own BreakEvents start no selection of their own.
        for (int x = -2; x <= 2; x++) {
            for (int y = 61; y <= 65; y++) {
                assertEquals(Math.abs(x) <= 1 && Math.abs(y - 63) <= 1 ? "air" : "stone", block(x, y, 0));
            }
        }
        // Nine drops: one for each block of the square.
        assertEquals(9, Main.world.entities.size());
    }

    @Test
    public void breakingStopsOnWornToolBedrockKeyUpAndEmptyHand() {
        VeinlessClientState.modeIndex = 0;
        run("fill -1 62 0 1 64 0 stone", "fill 1 64 0 1 64 0 bedrock", "look 0 63 0 3", "down 25", "tick", "tool 100",
            "break 0 63 0");
        // Bedrock at a corner of the 3x3 stays, so only 8 of the 9 drop.
        assertEquals("bedrock", block(1, 64, 0));
        assertEquals(8, Main.world.entities.size());

        // A tool worn out on its second harvest stops the rest; the broken block itself still goes.
        Main.world.entities.clear();
        run("fill -1 62 0 1 64 0 stone", "tool 2", "break 0 63 0");
        assertNull(Main.player.func_71045_bC());
        // The two-use tool is gone afterwards and the test expects three drops out of the nine
        // blocks.
        assertEquals(3, Main.world.entities.size());

        for (String setup : new String[]{"tool 0", "up 25"}) {
            Main.world.entities.clear();
            run("fill -1 62 0 1 64 0 stone", "tool 100", setup, "tick", "break 0 63 0");
            // With an empty hand, or with the hold key released and ticked, only the broken block
            // drops.
            assertEquals(1, Main.world.entities.size());
        }
    }

    @Test
    public void keyHandlerReportsEachPress() {
        // init adds a binding on key 25, the hold key's code, so each down counts a press for it
        // too; two downs give two chat lines.
        VeinlessKeyHandler.init();
        KeyBinding key = ClientRegistry.keyBindings.get(ClientRegistry.keyBindings.size() - 1);
        assertEquals("Veinless Toggle 25", key.description + " " + key.keyCode);
        FMLCommonHandler.instance().bus().register(new VeinlessKeyHandler());
        run("down 25", "up 25", "down 25");
        assertEquals(2, chat("Veinless key pressed"));
    }
}
