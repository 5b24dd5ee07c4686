// Stand-in for MinecraftClient: open screen, player, crosshair target; setScreen does not init.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	public class_746 field_1724;
	public class_239 field_1765;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
	}
}
