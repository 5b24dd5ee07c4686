// Stand-in for Identifier, in the minecraft namespace only.
package net.minecraft;

public final class class_2960 {
	private final String path;

	private class_2960(String path) {
		this.path = path;
	}

	public static class_2960 method_60656(String path) {
		return new class_2960(path);
	}

	@Override
	public String toString() {
		return "minecraft:" + this.path;
	}
}
