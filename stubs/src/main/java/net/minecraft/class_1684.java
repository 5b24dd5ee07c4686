// Stand-in for EnderPearlEntity; the projectile classes between it and Entity are left out.
package net.minecraft;

public class class_1684 extends class_1297 {
}
