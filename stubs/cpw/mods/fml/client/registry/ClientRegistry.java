// Stand-in for FML's ClientRegistry: keeps the key bindings the stand-in game drives by key code.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    public static void registerKeyBinding(KeyBinding binding) {
        keyBindings.add(binding);
    }
}
