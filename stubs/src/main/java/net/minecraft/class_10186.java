// Stand-in for EquipmentModel, for its LayerType; only the humanoid layer is here, under a plain
// name.
package net.minecraft;

public class class_10186 {
	public enum class_10190 {
		HUMANOID
	}
}
