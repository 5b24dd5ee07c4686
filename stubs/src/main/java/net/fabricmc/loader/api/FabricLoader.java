// Stand-in for Fabric Loader's FabricLoader: only what the mods and the start call.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return FabricLoaderImpl.INSTANCE;
	}

	<T> List<T> getEntrypoints(String key, Class<T> type);

	Path getConfigDir();
}
