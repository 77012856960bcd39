/*
 * Hooks method_9652 of class_10318 at its head, so the 300 random block replacements around pos
 * happen first and the original method then runs unchanged.
 */
package com.evvario.mixin;

import net.minecraft.class_10318;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10318.class)
public class MossBlockMixin {

    // On growth, randomly converts nearby matching blocks into their mossy variant.
    // It runs before the regular growth.
    @Inject(method = "method_9652", at = @At("HEAD"))
    private void growMixin(class_3218 world, class_5819 random, class_2338 pos, class_2680 state, CallbackInfo ci) {
        // One mutable position is reused for all attempts instead of allocating a new one each
        // time.
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int i = 0; i < 300; ++i) {
            int xOffset = random.method_43048(7) - 3;
            int yOffset = random.method_43048(7) - 3;
            int zOffset = random.method_43048(7) - 3;

            // Keeps a diamond-shaped footprint: offsets (3, y, 3) sum to 6 and are skipped, while
            // (3, y, 2) sum to 5 and pass.
            if (Math.abs(xOffset) + Math.abs(zOffset) > 5) {
                continue;
            }

            if (random.method_43048(3) == 0) {
                continue;
            }

            // Resetting to pos first keeps the offsets from adding up across iterations.
            mutable.method_10101(pos).method_10100(xOffset, yOffset, zOffset);

            if (world.method_8320(mutable).method_27852(class_2246.field_10445)) {
                world.method_8501(mutable, class_2246.field_28681.method_9564());
            }
        }
    }
}
