// Stand-in for Entity: an id and a vehicle; every entity stands at the origin, eyes at a player's height.
package net.minecraft;

public abstract class class_1297 {
	private static int lastId;

	private final int id = ++lastId;
	private final class_243 pos = new class_243(0.0, 0.0, 0.0);
	private class_1297 vehicle;

	public int method_5628() {
		return this.id;
	}

	public class_243 method_73189() {
		return this.pos;
	}

	public class_243 method_33571() {
		return new class_243(this.pos.field_1352, this.pos.field_1351 + 1.62, this.pos.field_1350);
	}

	public class_238 method_5829() {
		return new class_238();
	}

	public boolean method_5804(class_1297 vehicle) {
		this.vehicle = vehicle;
		return true;
	}

	public class_1297 method_5854() {
		return this.vehicle;
	}
}
