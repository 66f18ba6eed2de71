/*
 * At the start of each onUpdateServer call, reads the electric pump's ticksRequired field by
 * reflection. A negative value is replaced with the last non-negative value seen. Any other value
 * is stored in the per-instance lastValidTicks field for later.
 */
package dev.dalnora.mekanismtweaksneo.mixin;

import java.lang.reflect.Field;

import mekanism.common.tile.machine.TileEntityElectricPump;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TileEntityElectricPump.class, remap = false)
public class MixinPump {

    @Unique
    private int lastValidTicks = 20;

    @Inject(method = "onUpdateServer", at = @At("HEAD"))
    private void fixInvalidTicks(CallbackInfoReturnable<Boolean> cir) {
        // Any reflection failure, such as a missing field, is swallowed. The field is then left as
        // it is and the pump update goes on.
        try {
            TileEntityElectricPump self = (TileEntityElectricPump) (Object) this;
            Field ticksRequired = TileEntityElectricPump.class.getDeclaredField("ticksRequired");
            ticksRequired.setAccessible(true);

            int ticks = ticksRequired.getInt(self);

            // 負の値になった場合は直前の有効な値に戻す
            if (ticks < 0) {
                // For example, reads of 15 and then -3 set the field back to 15.
                ticksRequired.setInt(self, lastValidTicks);
            } else {
                lastValidTicks = ticks;
            }

        } catch (Exception ignored) {}
    }
}
