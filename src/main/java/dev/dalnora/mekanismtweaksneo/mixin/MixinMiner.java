/*
 * After each server tick of the Digital Miner, if the tick has left the mining delay below zero,
 * mines the blocks the miner fell behind on within that same tick. It then recomputes the speed
 * upgrade and writes the fresh delay back through DelayAccessor. The shadowed members let the
 * injected method read the miner's private delay and call its own mining, upgrade and delay
 * methods.
 */
package dev.dalnora.mekanismtweaksneo.mixin;

import mekanism.api.Upgrade;
import mekanism.common.tile.machine.TileEntityDigitalMiner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Remapping is off, so the shadowed names and the onUpdateServer target must match the miner's
 * members exactly as written.
 */
@Mixin(value = TileEntityDigitalMiner.class, remap = false)
public abstract class MixinMiner {

    @Shadow
    private int delay;

    @Shadow
    protected abstract void tryMineBlock();

    @Shadow
    public abstract void recalculateUpgrades(Upgrade upgrade);

    @Shadow
    public abstract int getDelay();

    /**
     * Runs after each server tick of the miner, once the normal delay countdown has been applied.
     */
    @Inject(method = "onUpdateServer", at = @At("TAIL"))
    private void mineExtraBlocks(CallbackInfoReturnable<Boolean> cir) {
        // 遅延が負になった分だけ追加で採掘し、遅延を再計算する
        if (this.delay < 0) {
            // Runs 1 - delay times: a delay of -3 mines 4 extra blocks in this tick.
            for (int i = this.delay - 1; i < 0; i++) {
                this.tryMineBlock();
            }
            // Recalculated only after the extra mining, so the catch-up happens before the delay
            // is reset.
            this.recalculateUpgrades(Upgrade.SPEED);
            ((DelayAccessor) this).setDelay(getDelay());
        }
    }
}
