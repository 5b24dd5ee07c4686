// Stand-in for TextRenderer: handed to the draw calls; it measures and draws nothing here.
package net.minecraft;

public class class_327 {
}
