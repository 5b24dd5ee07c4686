// Stand-in for MatrixStack: handed along; nothing is transformed here.
package net.minecraft;

public class class_4587 {
}
