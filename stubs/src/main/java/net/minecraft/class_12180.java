// Stand-in for Gizmos: each gizmo's kind and ARGB colour is recorded in DRAWN.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_12180 {
	public static final List<String> DRAWN = new ArrayList<>();

	private class_12180() {
	}

	public static class_12178 method_75541(class_238 box, class_12179 style) {
		return record("box", style.color);
	}

	public static class_12178 method_75544(class_243 pos, int color, float size) {
		return record("point", color);
	}

	private static class_12178 record(String kind, int color) {
		DRAWN.add(String.format("%s %08X", kind, color));
		return null;
	}
}
