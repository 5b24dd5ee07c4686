// Stand-in for Screen: title, size and the widgets init adds; its background is only the blur.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected final class_310 field_22787 = class_310.method_1551();
	protected final class_327 field_22793 = this.field_22787.field_1772;
	public int field_22789;
	public int field_22790;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public final void method_25423(int width, int height) {
		this.field_22789 = width;
		this.field_22790 = height;
		// Rebuilds the widgets on every call, where the game builds them only the first time and
		// later just repositions them.
		this.method_41843();
	}

	protected void method_41843() {
		this.children.clear();
		this.method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		this.children.add(widget);
		return widget;
	}

	public List<class_339> method_25396() {
		return this.children;
	}

	// The frame's screen pass: the background first, then the screen itself.
	public final void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
		this.method_25394(context, mouseX, mouseY, delta);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_71278();
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}
}
