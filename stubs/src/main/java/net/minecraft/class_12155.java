// Stand-in for EntityHitboxDebugRenderer (F3+B): the game's calls in its order; render is plain.
package net.minecraft;

import java.util.List;

public class class_12155 {
	public void render(List<class_1297> entities, float tickProgress) {
		for (class_1297 entity : entities) {
			// Passes false for each entity, so only the white colour comes out here.
			this.method_75432(entity, tickProgress, false);
		}
	}

	private void method_75432(class_1297 entity, float tickProgress, boolean inLocalServer) {
		int color = inLocalServer ? 0xFF00FF00 : 0xFFFFFFFF;
		class_12180.method_75541(entity.method_5829(), class_12179.method_75535(color));
		class_12180.method_75544(entity.method_73189(), color, 2.0F);
		class_1297 vehicle = entity.method_5854();
		if (vehicle != null) {
			class_12180.method_75541(vehicle.method_5829(), class_12179.method_75535(0xFFFFFF00));
		}
		if (entity instanceof class_1309) {
			class_12180.method_75541(entity.method_5829(), class_12179.method_75535(0xFFFF0000));
		}
	}
}
