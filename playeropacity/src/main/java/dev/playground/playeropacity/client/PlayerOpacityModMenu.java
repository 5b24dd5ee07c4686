/*
 * Mod Menu hook that supplies PlayerOpacityConfigScreen::new, so the config entry opens that
 * screen with the calling screen as its parent.
 */
package dev.playground.playeropacity.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PlayerOpacityModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return PlayerOpacityConfigScreen::new;
	}
}
