// Stand-in for DrawContext (one per frame): each blur, fill, outline and text is recorded in drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();
	private boolean blurred;

	public void method_71278() {
		if (this.blurred) {
			throw new IllegalStateException("Can only blur once per frame");
		}
		this.blurred = true;
		this.drawn.add("blur");
	}

	/**
	 * Position and size are ignored and only the colour is recorded, while the game draws it.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		this.drawn.add(String.format("fill %08X", color));
	}

	public void method_73198(int x, int y, int width, int height, int color) {
		this.drawn.add(String.format("outline %08X", color));
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		this.method_25300(textRenderer, text.getString(), centerX, y, color);
	}

	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
		this.drawn.add("text " + text);
	}
}
