// Stand-in for PlayerEntityRenderer, with the armor and held-item features inline.
package net.minecraft;

public class class_1007 extends class_922<class_11890, class_10055, class_3879> {
	private final class_10197 equipmentRenderer = new class_10197();

	public class_1007() {
		super(new class_3879());
		this.method_4046((matrices, queue, light, state, limbAngle, limbDistance) -> {
			class_1799 chest = state.field_53418;
			if (!chest.method_7960()) {
				this.equipmentRenderer.method_64078(class_10186.class_10190.HUMANOID, chest.equipmentAsset, this.field_4737, state, chest, matrices, queue, light, null, 0, 1);
			}
		});
		this.method_4046((matrices, queue, light, state, limbAngle, limbDistance) -> state.field_55305.method_65604(matrices, queue, light, 0, 0));
	}

	/**
	 * The texture is fixed here, where Minecraft's renderer uses the player's skin.
	 */
	@Override
	public class_2960 method_3885(class_10055 state) {
		return class_2960.method_60656("textures/entity/player/wide/steve.png");
	}
}
