// Stand-in for FeatureRenderer, what a living entity draws after its model; an interface here.
package net.minecraft;

public interface class_3887<S extends class_10042, M extends class_3879> {
	void method_4199(class_4587 matrices, class_11659 queue, int light, S state, float limbAngle, float limbDistance);
}
