/*
 * Exposes a setter for the Digital Miner tile's delay field. It names TileEntityDigitalMiner by
 * class reference, with remapping turned off.
 */
package dev.dalnora.mekanismtweaksneo.mixin;

import mekanism.common.tile.machine.TileEntityDigitalMiner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = TileEntityDigitalMiner.class, remap = false)
public interface DelayAccessor {

  @Accessor("delay")
  void setDelay(int delay);
}
