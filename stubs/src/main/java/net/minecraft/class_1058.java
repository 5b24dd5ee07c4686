// Stand-in for Sprite: only the atlas it lies on; its constructor is plain.
package net.minecraft;

public class class_1058 {
	private final class_2960 atlas;

	public class_1058(class_2960 atlas) {
		this.atlas = atlas;
	}

	public class_2960 method_45852() {
		return this.atlas;
	}
}
