/*
 * Common entry point for the player opacity mod; on initialization it only logs a load message
 * through the shared LOGGER.
 */
package dev.playground.playeropacity;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerOpacityMod implements ModInitializer {
	public static final String MOD_ID = "playeropacity";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Player Opacity loaded.");
	}
}
