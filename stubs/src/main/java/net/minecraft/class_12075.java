// Stand-in for CameraRenderState: handed along; nothing reads it here.
package net.minecraft;

public class class_12075 {
}
