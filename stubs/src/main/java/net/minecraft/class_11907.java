// Stand-in for AbstractInput, the key or click that presses a widget; nothing reads it here.
package net.minecraft;

public interface class_11907 {
}
