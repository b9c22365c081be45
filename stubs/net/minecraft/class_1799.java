// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {

	public static final class_1799 field_8037 = new class_1799(new class_1792("Air", null), 0);

	private final class_1792 item;
	private int count;
	private class_2487 nbt;
	/**
	 * Kept apart from the NBT here, unlike the game, so method_7985 ignores a custom name.
	 */
	private class_2561 customName;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public void method_7939(int count) { this.count = count; }
	public boolean method_7985() { return nbt != null; }
	public class_2487 method_7969() { return nbt; }
	public void method_7925() { customName = null; }
	public void method_7977(class_2561 name) { customName = name; }
	public class_2561 method_7964() { return customName != null ? customName : item.method_7848(); }

	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.nbt = nbt == null ? null : (class_2487) nbt.clone();
		copy.customName = customName;
		return copy;
	}
}
