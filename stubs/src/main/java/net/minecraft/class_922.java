// Stand-in for LivingEntityRenderer: model submit, then features, in the game's order; no invisibility.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_3879> {
	protected M field_4737;
	protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

	protected class_922(M model) {
		this.field_4737 = model;
	}

	protected final boolean method_4046(class_3887<S, M> feature) {
		return this.field_4738.add(feature);
	}

	public abstract class_2960 method_3885(S state);

	public void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		boolean translucent = false;
		class_1921 layer = this.method_24302(state, true, translucent, false);
		if (layer != null) {
			// Overlay and outline colour are fixed at zero here, while the game derives the
			// overlay from hurt state and passes the outline colour.
			queue.method_73490(this.field_4737, state, matrices, layer, state.field_61820, 0, translucent ? 0x26FFFFFF : -1, null, 0, null);
		}
		for (class_3887<S, M> feature : this.field_4738) {
			feature.method_4199(matrices, queue, state.field_61820, state, 0.0F, 0.0F);
		}
	}

	protected class_1921 method_24302(S state, boolean showBody, boolean translucent, boolean showOutline) {
		class_2960 texture = this.method_3885(state);
		if (translucent) {
			return class_12249.method_75998(texture);
		}
		return showBody ? class_12249.method_75994(texture) : null;
	}
}
