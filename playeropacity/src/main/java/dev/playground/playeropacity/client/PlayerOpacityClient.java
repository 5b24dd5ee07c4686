/*
 * Client entry point: PlayerOpacityConfig.reload() loads or creates playeropacity.json and sets
 * the current config before the ready message is logged.
 */
package dev.playground.playeropacity.client;

import dev.playground.playeropacity.PlayerOpacityMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PlayerOpacityClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		PlayerOpacityConfig.reload();
		PlayerOpacityMod.LOGGER.info("Player Opacity client hooks ready.");
	}
}
