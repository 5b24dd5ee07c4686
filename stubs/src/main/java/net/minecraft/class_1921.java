// Stand-in for RenderLayer: only its name, which says what the game would draw with.
package net.minecraft;

public class class_1921 {
	private final String name;

	class_1921(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
