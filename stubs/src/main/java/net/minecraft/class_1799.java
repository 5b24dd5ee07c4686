// Stand-in for ItemStack: only an armor piece's equipment asset, given to a plain constructor.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);

	final class_5321<?> equipmentAsset;

	public class_1799(class_5321<?> equipmentAsset) {
		this.equipmentAsset = equipmentAsset;
	}

	public boolean method_7960() {
		return this.equipmentAsset == null;
	}
}
