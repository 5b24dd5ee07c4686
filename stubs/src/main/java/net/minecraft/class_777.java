// Stand-in for BakedQuad, the 1.21.11 record.
package net.minecraft;

import org.joml.Vector3fc;

public record class_777(
	Vector3fc comp_5238,
	Vector3fc comp_5239,
	Vector3fc comp_5240,
	Vector3fc comp_5241,
	long comp_5242,
	long comp_5243,
	long comp_5244,
	long comp_5245,
	int comp_3722,
	class_2350 comp_3723,
	class_1058 comp_3724,
	boolean comp_3725,
	int comp_3726
) {
	public boolean method_3360() {
		return this.comp_3722 != -1;
	}
}
