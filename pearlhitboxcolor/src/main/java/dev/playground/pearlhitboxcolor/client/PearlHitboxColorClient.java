/*
 * Client entry point: it calls PearlHitboxColorConfig.reload() at client start-up, then logs that
 * the client side is ready.
 */
package dev.playground.pearlhitboxcolor.client;

import dev.playground.pearlhitboxcolor.PearlHitboxColorMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PearlHitboxColorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		PearlHitboxColorConfig.reload();
		PearlHitboxColorMod.LOGGER.info("Pearl Hitbox Color client hooks ready.");
	}
}
