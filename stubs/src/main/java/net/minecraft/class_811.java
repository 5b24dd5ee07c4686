// Stand-in for ItemDisplayContext; only THIRD_PERSON_RIGHT_HAND (field_4320) is here.
package net.minecraft;

public enum class_811 {
	field_4320
}
