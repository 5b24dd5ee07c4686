// Stand-in for RenderCommandQueue: the model and item submits the mods' targets make.
package net.minecraft;

import java.util.List;

public interface class_11785 {
	void method_73490(class_3879 model, Object state, class_4587 matrices, class_1921 layer, int light, int overlay, int color, class_1058 sprite, int outlineColor, class_11683.class_11792 crumbling);

	void method_73480(class_4587 matrices, class_811 displayContext, int light, int overlay, int outlineColor, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint);
}
