/*
 * Keeps the player opacity settings in one static current instance, read from and written to
 * playeropacity.json in the loader's config directory with Gson. reload replaces current from
 * disk, clamps it and writes it back. When the file is missing, empty or unreadable, reload uses
 * defaults instead. apply stores a clamped copy of a config edited elsewhere and saves it.
 * Instances turn the 0 to 100 percent into a 0 to 255 alpha value and combine it with a color's
 * other channels through class_9848.
 */
package dev.playground.playeropacity.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.playground.playeropacity.PlayerOpacityMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_9848;

@Environment(EnvType.CLIENT)
public final class PlayerOpacityConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("playeropacity.json");

	/**
	 * Starts as defaults so get() returns a usable object even before reload runs.
	 */
	private static PlayerOpacityConfig current = defaults();

	public boolean enabled = true;
	public int opacity = 35;

	public static PlayerOpacityConfig get() {
		return current;
	}

	public static PlayerOpacityConfig reload() {
		current = readOrCreate();
		current.normalize();
		// Writing back right after loading creates a missing file and stores the clamped opacity,
		// so a stored 140 is saved as 100. Because Gson uses the no-argument constructor, a field
		// absent from the JSON keeps its initializer value and is written out too.
		save();
		PlayerOpacityMod.LOGGER.info("Loaded player opacity config: enabled={}, opacity={}%", current.enabled, current.opacity);
		return current;
	}

	public static void save() {
		current.normalize();

		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(current, writer);
			}
		} catch (final IOException exception) {
			PlayerOpacityMod.LOGGER.warn("Could not save {}", CONFIG_PATH, exception);
		}
	}

	public static void apply(final PlayerOpacityConfig config) {
		// Stores a copy, so later edits to the caller's object, such as a screen's draft, do not
		// reach current until apply is called again.
		current = config.copy();
		current.normalize();
		save();
	}

	public PlayerOpacityConfig copy() {
		final PlayerOpacityConfig copy = new PlayerOpacityConfig();
		copy.enabled = this.enabled;
		copy.opacity = this.opacity;
		return copy;
	}

	public int alphaChannel() {
		// 35% gives round(0.35 * 255) = round(89.25) = 89, and 100% gives 255.
		return Math.round((this.opacity / 100.0F) * 255.0F);
	}

	public int applyOpacity(final int color) {
		return class_9848.method_61324(
			this.alphaChannel(),
			class_9848.method_61327(color),
			class_9848.method_61329(color),
			class_9848.method_61331(color)
		);
	}

	private static PlayerOpacityConfig readOrCreate() {
		if (!Files.exists(CONFIG_PATH)) {
			return defaults();
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			final PlayerOpacityConfig config = GSON.fromJson(reader, PlayerOpacityConfig.class);
			return config != null ? config : defaults();
		} catch (final IOException | RuntimeException exception) {
			PlayerOpacityMod.LOGGER.warn("Could not read {}, using defaults.", CONFIG_PATH, exception);
			return defaults();
		}
	}

	private static PlayerOpacityConfig defaults() {
		return new PlayerOpacityConfig();
	}

	private void normalize() {
		this.opacity = Math.max(0, Math.min(100, this.opacity));
	}
}
