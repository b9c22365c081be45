/*
 * Stores the nutrition left on a partly eaten food item as an integer under one NBT key; readFrom
 * returns null when the key is absent, and callers treat that as uneaten food.
 */
package jota.leftovers.util;

import net.minecraft.class_1799;

public record LeftoverFoodComponent(int remainingNutrition) {

	private static final String KEY_NUTRITION = "LeftoversNutrition";

	public static LeftoverFoodComponent readFrom(class_1799 stack) {
		if (stack.method_7985() && stack.method_7969().method_10545(KEY_NUTRITION)) {
			return new LeftoverFoodComponent(stack.method_7969().method_10550(KEY_NUTRITION));
		}
		return null;
	}

	/**
	 * Creates the stack's tag if needed and overwrites any earlier value.
	 */
	public void writeTo(class_1799 stack) {
		stack.method_7948().method_10569(KEY_NUTRITION, remainingNutrition);
	}
}
