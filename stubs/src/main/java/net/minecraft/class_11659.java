// Stand-in for OrderedRenderCommandQueue.
package net.minecraft;

public interface class_11659 extends class_11785 {
	class_11785 method_73529(int order);
}
