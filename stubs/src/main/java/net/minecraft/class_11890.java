// Stand-in for PlayerLikeEntity; the classes down to ClientPlayerEntity are left out.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
}
