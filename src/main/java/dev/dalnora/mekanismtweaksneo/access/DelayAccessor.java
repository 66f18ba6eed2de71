/*
 * Mixin accessor that names the Digital Miner tile class by string and exposes a setter for its
 * delay field.
 */
package dev.dalnora.mekanismtweaksneo.access;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "mekanism.common.tile.machine.TileEntityDigitalMiner")
public interface DelayAccessor {
  @Accessor("delay")
  void setDelay(int delay);
}
