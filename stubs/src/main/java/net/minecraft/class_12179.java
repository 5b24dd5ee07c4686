// Stand-in for GizmoStyle: only the stroke colour.
package net.minecraft;

public final class class_12179 {
	final int color;

	private class_12179(int color) {
		this.color = color;
	}

	public static class_12179 method_75535(int color) {
		return new class_12179(color);
	}
}
