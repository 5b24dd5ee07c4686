// Stand-in for RenderLayers: each layer is named after its factory and texture.
package net.minecraft;

public final class class_12249 {
	private class_12249() {
	}

	public static class_1921 method_75998(class_2960 texture) {
		return layer("itemEntityTranslucentCull", texture);
	}

	public static class_1921 method_75994(class_2960 texture) {
		return layer("entityCutoutNoCull", texture);
	}

	public static class_1921 method_75966(class_2960 texture) {
		return layer("armorCutoutNoCull", texture);
	}

	public static class_1921 method_75978(class_2960 texture) {
		return layer("armorTranslucent", texture);
	}

	/**
	 * Makes a new layer on each call, where the game memoizes one per texture.
	 */
	private static class_1921 layer(String name, class_2960 texture) {
		return new class_1921(name + "(" + texture + ")");
	}
}
