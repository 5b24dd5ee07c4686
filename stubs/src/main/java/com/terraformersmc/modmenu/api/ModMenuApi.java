// Stand-in for ModMenu's API: the "modmenu" entrypoint hands ModMenu a mod's config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
