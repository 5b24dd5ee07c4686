// Stand-in for ModelCommandRenderer, only for its CrumblingOverlay type in submit signatures.
package net.minecraft;

public class class_11683 {
	public static class class_11792 {
	}
}
