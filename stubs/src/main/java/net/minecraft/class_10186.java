// Stand-in for EquipmentModel's LayerType; HUMANOID is a plain name.
package net.minecraft;

public class class_10186 {
	public enum class_10190 {
		HUMANOID
	}
}
