/*
 * Takes over the end of eating for food that has no status effects and fails the method_19233
 * check, so the player takes only as much nutrition as their hunger needs and the rest stays on
 * one item as a leftover. It acts only on the server and only for players; in every other case the
 * original method runs. The leftover amount is stored with LeftoverFoodComponent, which
 * ItemBarMixin reads to draw its bar, and the optional rename shows the remaining and total
 * drumsticks.
 */
package jota.leftovers.mixin;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import jota.leftovers.Leftovers;
import jota.leftovers.config.LeftoversConfig;
import jota.leftovers.util.LeftoverFoodComponent;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class LivingEntityEatMixin {

	@Inject(method = "method_7861", at = @At("HEAD"), cancellable = true)
	private void leftovers$finishUsing(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
		class_4174 food = stack.method_7909().method_19264();
		if (food == null) {
			return;
		}
		if (food.method_19233()) {
			return;
		}
		// only foods without any status effects are split into leftovers
		List<Pair<class_1293, Float>> effects = food.method_19235();
		if (!effects.isEmpty()) {
			return;
		}
		if (world.field_9236) {
			return;
		}
		if (!(user instanceof class_1657 player)) {
			return;
		}
		int totalNutrition = food.method_19230();
		float saturationRatio = food.method_19231();
		float totalDrumsticks = totalNutrition / 2.0f;
		// A one-item copy keeps any existing leftover record and becomes the leftover item itself.
		class_1799 singleItem = stack.method_7972();
		singleItem.method_7939(1);
		LeftoverFoodComponent leftover = LeftoverFoodComponent.readFrom(singleItem);
		// A fresh item starts at the food's full nutrition, while a leftover resumes from its
		// stored amount.
		int remainingNutritionBefore = leftover != null ? leftover.remainingNutrition() : totalNutrition;
		// Hunger tops out at 20, so given is the smaller of the missing hunger and what is left,
		// and never negative. Example: hunger 15 with an 8-nutrition food gives needed 5 and given
		// 5, leaving 3 (1.5 of 4 drumsticks).
		int needed = 20 - player.method_7344().method_7586();
		int given = Math.max(0, Math.min(needed, remainingNutritionBefore));
		float satGiven = given * saturationRatio;
		player.method_7344().method_7585(given, saturationRatio);
		int newNutrition = remainingNutritionBefore - given;
		float remainingDrumsticks = newNutrition / 2.0f;
		Leftovers.LOGGER.info("Leftovers: {} -> given={} satGiven={} newNutrition={} remainingDrumsticks={}/{}",
			stack.method_7909(), given, satGiven, newNutrition, remainingDrumsticks, totalDrumsticks);
		// The eaten item comes off the hand stack, and remaining holds the other items.
		int remainingInHand = stack.method_7947() - 1;
		class_1799 remaining = stack.method_7972();
		remaining.method_7939(remainingInHand);
		if (newNutrition > 0) {
			new LeftoverFoodComponent(newNutrition).writeTo(singleItem);
			if (LeftoversConfig.get().showName()) {
				singleItem.method_7977(class_2561.method_43470(stack.method_7909().method_7848().getString() + " (" + formatNumber(remainingDrumsticks) + "/" + formatNumber(totalDrumsticks) + ")"));
			} else {
				singleItem.method_7925();
			}
			// With other items still in hand, the leftover goes into the inventory or is dropped
			// if it does not fit, and the hand keeps the rest; a lone item just becomes the
			// leftover in hand.
			if (remainingInHand > 0) {
				if (!player.method_31548().method_7394(singleItem)) {
					player.method_7328(singleItem, false);
				}
				cir.setReturnValue(remaining);
			} else {
				cir.setReturnValue(singleItem);
			}
		} else {
			// Fully eaten: the hand keeps the other items, or becomes empty if none are left.
			cir.setReturnValue(remainingInHand > 0 ? remaining : class_1799.field_8037);
		}
	}

	/**
	 * Prints whole values without a decimal point, so 4.0 shows as 4 and 1.5 as 1.5.
	 */
	private static String formatNumber(float value) {
		return value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
	}
}
