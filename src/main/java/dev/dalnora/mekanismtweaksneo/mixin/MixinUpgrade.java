/*
 * Replaces every int constant 8 in Upgrade's static initializer with 64. Any limits that
 * initializer builds from that literal change with it.
 */
package dev.dalnora.mekanismtweaksneo.mixin;

import mekanism.api.Upgrade;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Upgrade.class)
public abstract class MixinUpgrade {

    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 8))
    private static int mekanismtweaks$modifyUpgradeLimit(int original) {
        return 64; // アップグレード上限の8を64に置き換える
    }
}
