/*
 * Registers the mod instance on the NeoForge event bus. When commands are registered, it adds a
 * /checkupgrade command that prints the value Upgrade.SPEED.getMax() returns at that moment.
 */
package dev.dalnora.mekanismtweaksneo;

import com.mojang.brigadier.CommandDispatcher;

import mekanism.api.Upgrade;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod("mekanismtweaksneo")
public class MekanismTweaksNeo {
  public MekanismTweaksNeo() {
    // This registration is what lets onRegisterCommands receive RegisterCommandsEvent; without it
    // /checkupgrade is never added.
    NeoForge.EVENT_BUS.register(this);
  }

  // コマンド登録（/checkupgrade）
  @SubscribeEvent
  public void onRegisterCommands(RegisterCommandsEvent event) {
    CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
    dispatcher.register(
        Commands.literal("checkupgrade")
            .requires(source -> source.hasPermission(2))
            .executes(ctx -> {
              int max = Upgrade.SPEED.getMax();
              ctx.getSource().sendSystemMessage(Component.literal("Max SPEED upgrade: " + max));
              // Returning 1 tells Brigadier the command ran once successfully.
              return 1;
            })
    );
  }
}
