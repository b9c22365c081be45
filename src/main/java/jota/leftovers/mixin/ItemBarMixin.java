/*
 * Overrides the item bar of food items that carry a leftover record, so it shows how much of the
 * food's nutrition is left. Each hook runs at the head of the item method and replaces the result
 * only when the bar option is on and a leftover record is present; otherwise the original method
 * runs. Visibility, length and colour all come from the same ratio of remaining to full nutrition,
 * read through LeftoverFoodComponent.readFrom.
 */
package jota.leftovers.mixin;

import jota.leftovers.config.LeftoversConfig;
import jota.leftovers.util.LeftoverFoodComponent;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemBarMixin {

	@Inject(method = "method_31567", at = @At("HEAD"), cancellable = true)
	private void leftovers$isBarVisible(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (!LeftoversConfig.get().showBar()) {
			return;
		}
		// Only a leftover with less than full nutrition forces the bar on; in every other case the
		// item's own decision stands.
		if (hasPartialLeftover(stack)) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "method_31569", at = @At("HEAD"), cancellable = true)
	private void leftovers$barStep(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
		if (!LeftoversConfig.get().showBar()) {
			return;
		}
		class_4174 food = stack.method_7909().method_19264();
		LeftoverFoodComponent leftover = LeftoverFoodComponent.readFrom(stack);
		if (food == null || leftover == null) {
			return;
		}
		// Example: 3 of 8 nutrition left gives 0.375, and 0.375 times 13 is 4.875, which rounds to
		// 5 of 13 steps; clamping keeps any stored value in the 0 to 13 range.
		float fraction = leftover.remainingNutrition() / (float) food.method_19230();
		cir.setReturnValue(Math.round(class_3532.method_15363(fraction, 0f, 1f) * 13.0f));
	}

	@Inject(method = "method_31571", at = @At("HEAD"), cancellable = true)
	private void leftovers$barColor(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
		if (!LeftoversConfig.get().showBar()) {
			return;
		}
		class_4174 food = stack.method_7909().method_19264();
		LeftoverFoodComponent leftover = LeftoverFoodComponent.readFrom(stack);
		if (food == null || leftover == null) {
			return;
		}
		float fraction = leftover.remainingNutrition() / (float) food.method_19230();
		// The fraction divided by 3 is used as a hue with full saturation and brightness, so a
		// full leftover gets hue 1/3 and an empty one gets hue 0; negative fractions are raised to
		// 0 first.
		cir.setReturnValue(class_3532.method_15369(Math.max(0f, fraction) / 3f, 1f, 1f));
	}

	/**
	 * Non-food items and stacks without a leftover record return false, so plain food keeps its
	 * normal bar.
	 */
	private static boolean hasPartialLeftover(class_1799 stack) {
		class_4174 food = stack.method_7909().method_19264();
		if (food == null) {
			return false;
		}
		LeftoverFoodComponent leftover = LeftoverFoodComponent.readFrom(stack);
		return leftover != null && leftover.remainingNutrition() < food.method_19230();
	}
}
