// Stand-in for Minecraft's command helpers: starts a literal command.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Builder;

public class Commands {
  public static Builder<CommandSourceStack> literal(String name) { return new Builder<>(name, source -> true, null); }
}
