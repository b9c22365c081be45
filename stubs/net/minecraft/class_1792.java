// Stand-in for Minecraft's Item.
package net.minecraft;

public record class_1792(String name, class_4174 method_19264) {

	public class_2561 method_7848() { return class_2561.method_43470(name); }
	public boolean method_31567(class_1799 stack) { return false; }
	public int method_31569(class_1799 stack) { return 13; }
	public int method_31571(class_1799 stack) { return 0x00FF00; }

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		if (user instanceof class_1657 player) {
			// Passes a saturation ratio of 0, unlike the game, which uses the food's own ratio.
			player.method_7585(method_19264.method_19230(), 0);
		}
		stack.method_7939(stack.method_7947() - 1);
		return stack;
	}
}
