// Stand-in for Minecraft's EntityPlayer: the stack in hand and the chat it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class EntityPlayer extends Entity {
    public ItemStack held;
    public final List<String> chat = new ArrayList<String>();

    public ItemStack func_71045_bC() {
        return held;
    }

    /**
     * Only clears the slot; Minecraft also posts PlayerDestroyItemEvent.
     */
    public void func_71028_bD() {
        held = null;
    }

    public void func_145747_a(ChatComponentText message) {
        chat.add(message.text);
        System.out.println("[CHAT] " + message.text);
    }
}
