/*
 * Holds the client's pearl hitbox colour as four channels clamped to 0–255. The colour lives in
 * one shared static instance, mirrored to pretty-printed JSON in the loader's config folder.
 * reload rebuilds that instance from the file, or from defaults when the file is missing, empty or
 * malformed, then clamps and saves it. apply does the same from a copy of the caller's object.
 */
package dev.playground.pearlhitboxcolor.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.playground.pearlhitboxcolor.PearlHitboxColorMod;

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
public final class PearlHitboxColorConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("pearlhitboxcolor.json");

	private static PearlHitboxColorConfig current = defaults();

	// Ender-pearl teal by default, so a pearl stands out from the white boxes of other entities.
	public int red = 32;
	public int green = 200;
	public int blue = 170;
	public int alpha = 255;

	/**
	 * Returns the live instance, not a copy.
	 */
	public static PearlHitboxColorConfig get() {
		return current;
	}

	public static PearlHitboxColorConfig reload() {
		// Clamps the loaded channels and writes them straight back, so a missing or bad file is
		// replaced with valid values.
		current = readOrCreate();
		current.normalize();
		save();
		PearlHitboxColorMod.LOGGER.info("Loaded pearl hitbox color: {}", current.describe());
		return current;
	}

	/**
	 * Clamps first so the file never holds a channel outside 0–255; a write failure is only
	 * logged.
	 */
	public static void save() {
		current.normalize();

		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(current, writer);
			}
		} catch (final IOException exception) {
			PearlHitboxColorMod.LOGGER.warn("Could not save {}", CONFIG_PATH, exception);
		}
	}

	public static void apply(final PearlHitboxColorConfig config) {
		// Copying keeps later edits to the caller's object away from the live colour.
		current = config.copy();
		current.normalize();
		save();
	}

	public PearlHitboxColorConfig copy() {
		final PearlHitboxColorConfig copy = new PearlHitboxColorConfig();
		copy.red = this.red;
		copy.green = this.green;
		copy.blue = this.blue;
		copy.alpha = this.alpha;
		return copy;
	}

	public int packedColor() {
		// Alpha goes in the top byte: alpha 128, red 255, green 0, blue 10 gives 0x80FF000A.
		return class_9848.method_61324(this.alpha, this.red, this.green, this.blue);
	}

	public String describe() {
		// The defaults print as R 32 G 200 B 170 A 255 (#FF20C8AA).
		return String.format("R %d G %d B %d A %d (#%08X)", this.red, this.green, this.blue, this.alpha, this.packedColor());
	}

	private static PearlHitboxColorConfig readOrCreate() {
		if (!Files.exists(CONFIG_PATH)) {
			return defaults();
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			final PearlHitboxColorConfig config = GSON.fromJson(reader, PearlHitboxColorConfig.class);
			// An empty file makes Gson return null, and malformed JSON throws a RuntimeException
			// caught below; fields absent from the JSON keep their defaults, since Gson builds the
			// object with the no-argument constructor.
			return config != null ? config : defaults();
		} catch (final IOException | RuntimeException exception) {
			PearlHitboxColorMod.LOGGER.warn("Could not read {}, using defaults.", CONFIG_PATH, exception);
			return defaults();
		}
	}

	private static PearlHitboxColorConfig defaults() {
		return new PearlHitboxColorConfig();
	}

	private void normalize() {
		this.red = clampChannel(this.red);
		this.green = clampChannel(this.green);
		this.blue = clampChannel(this.blue);
		this.alpha = clampChannel(this.alpha);
	}

	private static int clampChannel(final int value) {
		// 300 becomes 255 and -4 becomes 0.
		return Math.max(0, Math.min(255, value));
	}
}
