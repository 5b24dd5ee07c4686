// Stand-in for OrderedRenderCommandQueueImpl: records each submit's layer and colours in submitted.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_11661 implements class_11659 {
	public final List<String> submitted = new ArrayList<>();

	@Override
	public class_11785 method_73529(int order) {
		// The order is ignored and every submit lands in this one list, whereas the game keeps a
		// batch per order.
		return this;
	}

	@Override
	public void method_73490(class_3879 model, Object state, class_4587 matrices, class_1921 layer, int light, int overlay, int color, class_1058 sprite, int outlineColor, class_11683.class_11792 crumbling) {
		this.submitted.add(String.format("model %s %08X", layer, color));
	}

	@Override
	public void method_73480(class_4587 matrices, class_811 displayContext, int light, int overlay, int outlineColor, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
		this.submitted.add("item " + layer + " tints " + Arrays.stream(tints).mapToObj(tint -> String.format("%08X", tint)).toList()
			+ " quad tints " + quads.stream().map(class_777::comp_3722).toList());
	}
}
