// Stand-in for GizmoProperties, what a drawn gizmo returns; nothing is set on it here.
package net.minecraft;

public interface class_12178 {
}
