// Stand-in for Minecraft's chat text: plain text only.
package net.minecraft.network.chat;

public record Component(String text) {
  public static Component literal(String text) { return new Component(text); }

  public String getString() { return text; }
}
