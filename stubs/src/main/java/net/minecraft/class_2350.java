// Stand-in for Direction; only NORTH (field_11043) is here.
package net.minecraft;

public enum class_2350 {
	field_11043
}
