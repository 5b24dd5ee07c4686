/*
 * Settings screen with four 0 to 255 sliders for red, green, blue and alpha, plus a color swatch.
 * Each slider's consumer writes straight into draftConfig, and every frame the swatch and its
 * describe() text are drawn from draftConfig. Save passes the draft to
 * PearlHitboxColorConfig.apply and returns to the parent screen. Reset swaps in a newly
 * constructed config and calls method_41843. Cancel returns without applying, so the draft is
 * dropped.
 */
package dev.playground.pearlhitboxcolor.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PearlHitboxColorConfigScreen extends class_437 {
	private static final int SLIDER_WIDTH = 220;
	private static final int SLIDER_HEIGHT = 20;

	private final class_437 parent;
	private PearlHitboxColorConfig draftConfig;

	public PearlHitboxColorConfigScreen(final class_437 parent) {
		super(class_2561.method_43470("Pearl Hitbox Color"));
		this.parent = parent;
		// draftConfig is the only object the sliders and the preview touch; it reaches the stored
		// settings only through apply in the Save handler.
		this.draftConfig = PearlHitboxColorConfig.get().copy();
	}

	@Override
	protected void method_25426() {
		// Centers the 220-wide column with integer division: on a 427-wide screen left = (427 -
		// 220) / 2 = 103.
		final int left = (this.field_22789 - SLIDER_WIDTH) / 2;
		int y = 72;
		this.method_37063(new ColorChannelSliderButton(
			left,
			y,
			SLIDER_WIDTH,
			SLIDER_HEIGHT,
			"Red",
			this.draftConfig.red,
			0,
			255,
			value -> this.draftConfig.red = value
		));
		// Each row steps by 24, the 20-pixel slider height plus a 4-pixel gap, so the sliders sit
		// at 72, 96, 120 and 144.
		y += 24;
		this.method_37063(new ColorChannelSliderButton(
			left,
			y,
			SLIDER_WIDTH,
			SLIDER_HEIGHT,
			"Green",
			this.draftConfig.green,
			0,
			255,
			value -> this.draftConfig.green = value
		));
		y += 24;
		this.method_37063(new ColorChannelSliderButton(
			left,
			y,
			SLIDER_WIDTH,
			SLIDER_HEIGHT,
			"Blue",
			this.draftConfig.blue,
			0,
			255,
			value -> this.draftConfig.blue = value
		));
		y += 24;
		this.method_37063(new ColorChannelSliderButton(
			left,
			y,
			SLIDER_WIDTH,
			SLIDER_HEIGHT,
			"Alpha",
			this.draftConfig.alpha,
			0,
			255,
			value -> this.draftConfig.alpha = value
		));

		final int buttonY = this.field_22790 - 32;
		// The three 68-wide buttons sit at left, left + 76 and left + 152, leaving 8-pixel gaps
		// and ending at left + 220 to line up with the sliders. Save applies the draft object
		// itself and then closes.
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
			PearlHitboxColorConfig.apply(this.draftConfig);
			this.method_25419();
		}).method_46434(left, buttonY, 68, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
			// The slider lambdas capture this, not the old draft, so after this swap every
			// consumer writes into the new object.
			this.draftConfig = new PearlHitboxColorConfig();
			this.method_41843();
		}).method_46434(left + 76, buttonY, 68, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> this.method_25419())
			.method_46434(left + 152, buttonY, 68, 20)
			.method_46431());
	}

	@Override
	public void method_25394(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);

		// Preview swatch of the color being edited
		final int swatchLeft = (this.field_22789 - 100) / 2;
		final int swatchTop = 40;
		// The swatch is 100 by 20 pixels, centered horizontally, for example left 163 on a
		// 426-wide screen. The describe() text is drawn in black 6 pixels below the swatch's top.
		graphics.method_25294(swatchLeft, swatchTop, swatchLeft + 100, swatchTop + 20, this.draftConfig.packedColor());
		graphics.method_73198(swatchLeft, swatchTop, 100, 20, 0xFFFFFFFF);
		graphics.method_25300(
			this.field_22793,
			this.draftConfig.describe(),
			this.field_22789 / 2,
			swatchTop + 6,
			0xFF000000
		);
	}

	@Override
	public void method_25419() {
		// Switches to the parent only when field_22787 is set; otherwise closing does nothing.
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}
}
