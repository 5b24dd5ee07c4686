// Stand-in for Box: handed to the gizmos; its extents are not kept, as nothing is drawn.
package net.minecraft;

public class class_238 {
}
