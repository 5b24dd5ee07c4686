// Stand-in for ClientPlayerEntity; here it also stands for the other players in the world.
package net.minecraft;

public class class_746 extends class_11890 {
}
