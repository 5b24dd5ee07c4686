// Stand-in for Model: handed along with each submit; it has no parts here.
package net.minecraft;

public class class_3879 {
}
