// Stand-in for EquipmentRenderer: one undyed, untrimmed armor layer; the asset id is its texture.
package net.minecraft;

public class class_10197 {
	public <S> void method_64078(class_10186.class_10190 layerType, class_5321<?> assetKey, class_3879 model, S state, class_1799 stack, class_4587 matrices, class_11659 queue, int light, class_2960 texture, int outlineColor, int initialOrder) {
		class_2960 layerTexture = texture != null ? texture : assetKey.method_29177();
		queue.method_73529(initialOrder).method_73490(model, state, matrices, class_12249.method_75966(layerTexture), light, 0, -1, null, outlineColor, null);
	}
}
