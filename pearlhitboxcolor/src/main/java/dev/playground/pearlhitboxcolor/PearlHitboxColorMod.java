/*
 * Common entry point for the pearl hitbox color mod; on initialization it only writes a load
 * message through the shared LOGGER.
 */
package dev.playground.pearlhitboxcolor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PearlHitboxColorMod implements ModInitializer {
	public static final String MOD_ID = "pearlhitboxcolor";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Pearl Hitbox Color loaded.");
	}
}
