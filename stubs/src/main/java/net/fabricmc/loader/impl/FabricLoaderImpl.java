// Stand-in for Fabric Loader: mods from each fabric.mod.json on the class path.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoaderImpl() {
		try {
			Enumeration<URL> files = ClassLoader.getSystemResources("fabric.mod.json");
			while (files.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
					this.mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public List<String> getMixinConfigs() {
		List<String> configs = new ArrayList<>();
		for (JsonObject mod : this.mods) {
			configs.addAll(names(mod, "mixins"));
		}
		return configs;
	}

	@Override
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : this.mods) {
			for (String name : names(mod.getAsJsonObject("entrypoints"), key)) {
				try {
					// A new instance is made on every call, unlike Fabric Loader, which creates
					// each entrypoint once and hands back that same object later.
					entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException exception) {
					throw new IllegalStateException("Could not create entrypoint " + name, exception);
				}
			}
		}
		return entrypoints;
	}

	@Override
	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}

	private static List<String> names(JsonObject object, String key) {
		List<String> names = new ArrayList<>();
		if (object != null && object.has(key)) {
			object.getAsJsonArray(key).forEach(name -> names.add(name.getAsString()));
		}
		return names;
	}
}
