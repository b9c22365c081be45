// Stand-in for the game's start: a server-side player eats one item of a stack of food.
package net.minecraft;

import java.util.List;

public class Main {

	/** Arguments: food, hunger, saturation ratio, count, food level, free slots. */
	public static void main(String[] args) {
		class_1792 item = new class_1792(args[0], new class_4174(Integer.parseInt(args[1]), Float.parseFloat(args[2]), false, List.of()));
		class_1657 player = new class_1657(Integer.parseInt(args[4]), Integer.parseInt(args[5]));
		print("held", item.method_7861(new class_1799(item, Integer.parseInt(args[3])), new class_1937(), player));
		player.inventory.forEach(stack -> print("inventory", stack));
		player.dropped.forEach(stack -> print("dropped", stack));
		System.out.println("food level " + player.foodLevel);
	}

	static void print(String where, class_1799 stack) {
		class_1792 item = stack.method_7909();
		System.out.printf("%s: %d %s, bar %b %d #%06X%n", where, stack.method_7947(), stack.method_7964().getString(),
			item.method_31567(stack), item.method_31569(stack), item.method_31571(stack));
	}
}
