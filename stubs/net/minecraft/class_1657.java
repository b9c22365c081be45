// Stand-in for Minecraft's PlayerEntity, also its hunger manager and inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {

	public final List<class_1799> inventory = new ArrayList<>();
	public final List<class_1799> dropped = new ArrayList<>();
	public int foodLevel;
	public float saturation;
	private final int freeSlots;

	public class_1657(int foodLevel, int freeSlots) {
		this.foodLevel = foodLevel;
		this.freeSlots = freeSlots;
	}

	public class_1657 method_7344() { return this; }
	public int method_7586() { return foodLevel; }
	public void method_7585(int food, float ratio) { foodLevel = Math.min(foodLevel + food, 20); saturation = Math.min(saturation + food * ratio * 2, foodLevel); }
	public class_1657 method_31548() { return this; }
	/**
	 * Counts one slot per stack and never merges into matching stacks as the game's inventory
	 * does.
	 */
	public boolean method_7394(class_1799 stack) { return inventory.size() < freeSlots && inventory.add(stack); }
	public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
}
