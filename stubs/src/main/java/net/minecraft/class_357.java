// Stand-in for SliderWidget: a 0..1 value that the subclass maps and labels.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	protected void method_25347(double value) {
		double previous = this.field_22753;
		this.field_22753 = Math.max(0.0, Math.min(1.0, value));
		if (previous != this.field_22753) {
			this.method_25344();
		}
		this.method_25346();
	}
}
