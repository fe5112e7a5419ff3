// Stand-in for Minecraft's KeyBinding; the stand-in game holds it down and counts its presses.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public final int keyCode;
    public final String category;
    public boolean pressed;
    public int presses;

    /**
     * Unlike Minecraft's, this constructor does not record the binding.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** Whether the key is held now. */
    public boolean func_151470_d() {
        return pressed;
    }

    /** True once per press: each call uses up one counted press. */
    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
