/*
 * Slider control that maps its position onto a whole-number range between minValue and maxValue.
 * It shows the value as "label: value" and passes every recomputed value to the IntConsumer it was
 * given.
 */
package dev.playground.pearlhitboxcolor.client;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

@Environment(EnvType.CLIENT)
final class ColorChannelSliderButton extends class_357 {
	private final String label;
	private final IntConsumer valueConsumer;
	private final int minValue;
	private final int maxValue;
	private int channelValue;

	ColorChannelSliderButton(
		final int x,
		final int y,
		final int width,
		final int height,
		final String label,
		final int initialValue,
		final int minValue,
		final int maxValue,
		final IntConsumer valueConsumer
	) {
		super(x, y, width, height, class_2561.method_43473(), normalize(initialValue, minValue, maxValue));
		this.label = label;
		this.valueConsumer = valueConsumer;
		this.minValue = minValue;
		this.maxValue = maxValue;
		// The value update runs before the text update so the text shows the computed number. This
		// also sends the initial, clamped and rounded value to the consumer once, during
		// construction.
		this.method_25344();
		this.method_25346();
	}

	@Override
	protected void method_25346() {
		this.method_25355(class_2561.method_43470(this.label + ": " + this.channelValue));
	}

	@Override
	protected void method_25344() {
		// Scales field_22753 across the range and rounds. With 0 to 255 and 0.5 this gives 0 +
		// round(127.5) = 128; a value of 300 passed to the constructor is first clamped by
		// normalize to 255, which is 1.0.
		this.channelValue = this.minValue + (int) Math.round(this.field_22753 * (this.maxValue - this.minValue));
		this.valueConsumer.accept(this.channelValue);
	}

	private static double normalize(final int value, final int minValue, final int maxValue) {
		final int clamped = Math.max(minValue, Math.min(maxValue, value));
		return (double) (clamped - minValue) / (maxValue - minValue);
	}
}
