// Stand-in for ZombieEntity, the start's non-player mob; the classes between it and LivingEntity
// are left out.
package net.minecraft;

public class class_1642 extends class_1309 {
}
