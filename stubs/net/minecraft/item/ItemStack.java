// Stand-in for Minecraft's ItemStack: a tool that wears out after a number of harvests.
package net.minecraft.item;

public class ItemStack {
    public int field_77994_a = 1;
    public int usesLeft;

    public ItemStack(int uses) {
        usesLeft = uses;
    }
}
