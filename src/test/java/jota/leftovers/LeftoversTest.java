/*
 * Tests the config and the eating behaviour against the game stubs. eat() runs an item's finishing
 * method and joins count, shown name, bar visibility and bar width. The second test rewrites the
 * properties file and reloads it, so later expectations depend on that order.
 */
package jota.leftovers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.datafixers.util.Pair;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jota.leftovers.config.LeftoversConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

import org.junit.jupiter.api.Test;

class LeftoversTest {

	/**
	 * Taken when the class initializes, before the second test rewrites and reloads the file,
	 * whichever test runs first.
	 */
	static final LeftoversConfig LOADED = LeftoversConfig.get();
	static final class_1792 STEAK = new class_1792("Steak", new class_4174(8, 1, false, List.of()));

	static String eat(class_1799 stack, class_1657 player) {
		stack = stack.method_7909().method_7861(stack, new class_1937(), player);
		return stack.method_7947() + " " + stack.method_7964().getString() + " " + STEAK.method_31567(stack) + " " + STEAK.method_31569(stack);
	}

	@Test
	void loadReadsConfigAndIdUsesModId() {
		assertEquals(new LeftoversConfig(true, false), LOADED);
		assertEquals("leftovers:x", Leftovers.id("x").toString());
	}

	@Test
	void eatingKeepsRestAsLeftoverAsConfigured() throws Exception {
		Files.writeString(Path.of("config/leftovers.properties"), "");
		LeftoversConfig.load();
		class_1657 player = new class_1657(16, 0);
		assertEquals("1 Steak (2/4) true 7", eat(new class_1799(STEAK, 1), player));
		assertEquals(8, player.saturation);
		player = new class_1657(17, 1);
		eat(new class_1799(STEAK, 3), player);
		class_1799 leftover = player.inventory.get(0);
		player = new class_1657(10, 0);
		assertEquals("0 Air false 13", eat(leftover, player));
		// This player has 0 free slots, so the stub's method_7394 refuses and the leftover is
		// expected among the dropped stacks.
		eat(new class_1799(STEAK, 3), player);
		assertEquals("Steak (1.5/4)", player.dropped.get(0).method_7964().getString());
		Files.writeString(Path.of("config/leftovers.properties"), "showBar=false\nshowName=false");
		LeftoversConfig.load();
		assertEquals("1 Steak false 13", eat(new class_1799(STEAK, 1), new class_1657(16, 0)));
		class_1792 stew = new class_1792("Stew", new class_4174(8, 1, false, List.of(new Pair<>(null, 1f))));
		// A food whose component lists an effect entry is expected to be used up whole, leaving
		// count 0.
		assertEquals("0 Stew false 13", eat(new class_1799(stew, 1), new class_1657(16, 0)));
	}
}
