// Stand-in for PlayerEntityRenderState, with the biped and armed states' fields it needs.
package net.minecraft;

public class class_10055 extends class_10042 {
	public int field_53528;
	public class_1799 field_53418 = class_1799.field_8037;
	public final class_10444 field_55305 = new class_10444();
}
