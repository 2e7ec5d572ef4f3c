package net.minecraft.util;

/** Stand-in for a plain chat line. */
public class ChatComponentText {
    public final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }
}
