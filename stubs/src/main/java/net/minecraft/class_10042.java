// Stand-in for LivingEntityRenderState; the light is EntityRenderState's, which is left out.
package net.minecraft;

public class class_10042 {
	public int field_61820;
}
