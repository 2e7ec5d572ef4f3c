package net.minecraft.client.entity;

import net.minecraft.util.ChatComponentText;

/** Stand-in for the client player: its chat lines go to standard output. */
public class EntityPlayerSP {
    public void func_145747_a(ChatComponentText message) {
        System.out.println("[CHAT] " + message.text);
    }
}
