// Stand-in for Minecraft's command source: a permission level; messages go to the console.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel) {
  public boolean hasPermission(int level) { return permissionLevel >= level; }

  /**
   * Prints to stdout instead of the source's own output.
   */
  public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
}
