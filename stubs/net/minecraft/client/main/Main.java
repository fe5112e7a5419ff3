// Stand-in game: loads the mod as Forge does, then plays one world and one player by typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.GL11;

public class Main {
    public static final World world = new World();
    public static final EntityPlayerMP player = new EntityPlayerMP(world);
    public static final Minecraft game = new Minecraft(world, player);

    /**
     * Minecraft's own launcher main parses launch options and starts the client; this one loads
     * the mod, then runs one command per input line, printing errors and carrying on.
     */
    public static void main(String[] args) throws Exception {
        load("com.talvalia.veinless.Veinless", args.length > 0 && args[0].equals("server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            try {
                command(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** Loads a mod as Forge does: checks @Mod, injects the side's proxy and runs the lifecycle. */
    public static void load(String modClass, boolean server) throws Exception {
        Class<?> type = Class.forName(modClass);
        Mod mod = type.getAnnotation(Mod.class);
        String accepted = mod.acceptedMinecraftVersions();
        // Forge reads acceptedMinecraftVersions as a version range, so a range such as [1.7.10,)
        // that Forge accepts fails here; only empty or exactly [1.7.10] passes.
        if (!accepted.isEmpty() && !accepted.equals("[1.7.10]")) {
            throw new IllegalStateException(mod.modid() + " does not accept Minecraft 1.7.10: " + accepted);
        }
        Object instance = type.newInstance();
        for (Field field : type.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(server ? proxy.serverSide() : proxy.clientSide()).newInstance());
        }
        Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
            new FMLPostInitializationEvent(), new FMLServerStartingEvent()};
        // FML sends FMLServerStartingEvent only when a server starts; here it follows postInit at
        // once, on either side.
        for (Object event : events) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(instance, event);
                }
            }
        }
        for (KeyBinding key : ClientRegistry.keyBindings) {
            System.out.println("key binding " + key.description + " " + key.keyCode + " " + key.category);
        }
    }

    public static void command(String... words) {
        String name = words[0];
        if (name.equals("fill")) {
            Block block = Block.byName.get(words[7]);
            if (block == null) throw new IllegalArgumentException("unknown block " + words[7]);
            int[] a = ints(words, 1, 6);
            for (int x = Math.min(a[0], a[3]); x <= Math.max(a[0], a[3]); x++)
                for (int y = Math.min(a[1], a[4]); y <= Math.max(a[1], a[4]); y++)
                    for (int z = Math.min(a[2], a[5]); z <= Math.max(a[2], a[5]); z++) world.setBlock(x, y, z, block);
        } else if (name.equals("player")) {
            player.field_70142_S = player.field_70165_t;
            player.field_70137_T = player.field_70163_u;
            player.field_70136_U = player.field_70161_v;
            player.func_70107_b(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        } else if (name.equals("tool")) {
            int uses = Integer.parseInt(words[1]);
            player.held = uses == 0 ? null : new ItemStack(uses);
        } else if (name.equals("look")) {
            boolean air = words[1].equals("air");
            int[] a = air ? new int[4] : ints(words, 1, 4);
            game.field_71476_x = new MovingObjectPosition(air ? MovingObjectPosition.MovingObjectType.MISS
                : MovingObjectPosition.MovingObjectType.BLOCK, a[0], a[1], a[2], a[3]);
        } else if (name.equals("down") || name.equals("up")) {
            int code = Integer.parseInt(words[1]);
            for (KeyBinding key : ClientRegistry.keyBindings) {
                if (key.keyCode != code) continue;
                key.pressed = name.equals("down");
                if (key.pressed) key.presses++;
            }
            FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        } else if (name.equals("scroll")) {
            boolean cancelled = MinecraftForge.EVENT_BUS.post(new MouseEvent(Integer.parseInt(words[1])));
            System.out.println(cancelled ? "hotbar stays" : "hotbar scrolled");
        } else if (name.equals("tick")) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        } else if (name.equals("render")) {
            float partial = words.length > 1 ? Float.parseFloat(words[1]) : 1.0F;
            GL11.drawn.clear();
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partial));
            // Boxes are drawn relative to the eye; adding it back gives world coordinates.
            double[] eye = {player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partial,
                player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partial,
                player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partial};
            for (List<double[]> group : GL11.drawn) {
                double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
                double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
                for (double[] v : group) {
                    for (int i = 0; i < 3; i++) {
                        min[i] = Math.min(min[i], v[i] + eye[i]);
                        max[i] = Math.max(max[i], v[i] + eye[i]);
                    }
                }
                System.out.println("box " + number(min[0]) + " " + number(min[1]) + " " + number(min[2]) + " "
                    + number(max[0]) + " " + number(max[1]) + " " + number(max[2]));
            }
        } else if (name.equals("break")) {
            int[] a = ints(words, 1, 3);
            player.field_71134_c.func_73084_b(a[0], a[1], a[2]);
            for (Entity e : world.entities) {
                if (!(e instanceof EntityItem)) continue;
                System.out.println("item " + ((EntityItem) e).block.name + " " + number(e.field_70165_t) + " "
                    + number(e.field_70163_u) + " " + number(e.field_70161_v) + " motion " + number(e.field_70159_w)
                    + " " + number(e.field_70181_x) + " " + number(e.field_70179_y));
            }
        } else {
            throw new IllegalArgumentException("unknown command " + name);
        }
    }

    private static int[] ints(String[] words, int from, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = Integer.parseInt(words[from + i]);
        return values;
    }

    private static String number(double value) {
        return new BigDecimal(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
