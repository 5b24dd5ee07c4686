/*
 * Slider mapping its position to a whole percent from 0 to 100, labelled "Opacity: N%", that
 * passes each recomputed percent to the given IntConsumer.
 */
package dev.playground.playeropacity.client;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

@Environment(EnvType.CLIENT)
final class OpacitySliderButton extends class_357 {
	private final IntConsumer valueConsumer;
	private int opacity;

	OpacitySliderButton(
		final int x,
		final int y,
		final int width,
		final int height,
		final int initialValue,
		final IntConsumer valueConsumer
	) {
		super(x, y, width, height, class_2561.method_43473(), normalize(initialValue));
		this.valueConsumer = valueConsumer;
		// Computes and reports the percent before setting the text that displays it.
		this.method_25344();
		this.method_25346();
	}

	@Override
	protected void method_25346() {
		this.method_25355(class_2561.method_43470("Opacity: " + this.opacity + "%"));
	}

	@Override
	protected void method_25344() {
		// A position of 0.354 becomes round(35.4) = 35.
		this.opacity = (int) Math.round(this.field_22753 * 100.0);
		this.valueConsumer.accept(this.opacity);
	}

	private static double normalize(final int opacity) {
		// Clamps to 0..1, so an initial 150 starts at the far end and -5 at zero.
		return Math.max(0.0, Math.min(1.0, opacity / 100.0));
	}
}
