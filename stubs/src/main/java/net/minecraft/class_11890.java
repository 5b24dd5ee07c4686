// Stand-in for PlayerLikeEntity, the base of every player; the classes between it and
// ClientPlayerEntity are left out.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
}
