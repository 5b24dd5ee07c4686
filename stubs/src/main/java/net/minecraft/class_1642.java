// Stand-in for ZombieEntity; the classes up to LivingEntity are left out.
package net.minecraft;

public class class_1642 extends class_1309 {
}
