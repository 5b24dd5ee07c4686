// Stand-in for ItemRenderState and LayerRenderState: quads, tints, layer; no transform.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10444 {
	/**
	 * Starts at the third-person right hand, the only context here, whereas the game's item render
	 * state starts at NONE.
	 */
	public class_811 field_55337 = class_811.field_4320;
	private final List<class_10446> layers = new ArrayList<>();

	public class_10446 method_65601() {
		class_10446 layer = new class_10446();
		this.layers.add(layer);
		return layer;
	}

	public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
		for (class_10446 layer : this.layers) {
			layer.method_65614(matrices, queue, light, overlay, outlineColor);
		}
	}

	public enum class_10445 {
		field_55341
	}

	public class class_10446 {
		private final List<class_777> field_56964 = new ArrayList<>();
		private class_1921 field_55347;
		private class_10445 field_55348 = class_10445.field_55341;
		private int[] field_55349 = new int[0];

		public List<class_777> method_67997() {
			return this.field_56964;
		}

		public void method_67992(class_1921 layer) {
			this.field_55347 = layer;
		}

		public int[] method_65613(int count) {
			this.field_55349 = new int[count];
			return this.field_55349;
		}

		void method_65614(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
			if (this.field_55347 != null) {
				queue.method_73480(matrices, class_10444.this.field_55337, light, overlay, outlineColor, this.field_55349, this.field_56964, this.field_55347, this.field_55348);
			}
		}
	}
}
