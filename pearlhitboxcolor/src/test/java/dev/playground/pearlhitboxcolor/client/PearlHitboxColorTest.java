/*
 * Drives the pearl mod through FabricLoader. Startup runs every "client" entrypoint, hitbox
 * drawing is recorded in class_12180.DRAWN, and the config screen comes from the first "modmenu"
 * entrypoint, with its widgets found and pressed by label. The tests share the static live colour
 * and the real config file, so each one first sets the state it needs, by deleting the file or by
 * calling apply.
 */
package dev.playground.pearlhitboxcolor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PearlHitboxColorTest {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("pearlhitboxcolor.json");
	/**
	 * The default colour 32, 200, 170, 255 packs to 0xFF20C8AA.
	 */
	private static final int DEFAULT_COLOR = new PearlHitboxColorConfig().packedColor();

	/**
	 * Empty screen the config screen is opened over; the tests check that field_1755 holds it
	 * again after Save or Cancel.
	 */
	private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
	};

	@Test
	void clientStartWritesDefaultsReadsAndClampsAndSurvivesBrokenFiles() throws IOException {
		// With no file, startup must fall back to defaults and write them.
		Files.deleteIfExists(FILE);
		startClientWith(null);
		assertEquals(DEFAULT_COLOR, PearlHitboxColorConfig.get().packedColor());
		assertTrue(Files.readString(FILE).contains("\"green\": 200"));
		// Red 300 clamps to 255 and green -4 to 0, so with blue 10 and alpha 128 the colour is
		// 0x80FF000A, and the clamped red is written back.
		startClientWith("{\"red\": 300, \"green\": -4, \"blue\": 10, \"alpha\": 128}");
		assertEquals(0x80FF000A, PearlHitboxColorConfig.get().packedColor());
		assertTrue(Files.readString(FILE).contains("\"red\": 255"));
		// An unclosed array makes Gson throw, and an empty file makes it return null; setting 1,
		// 2, 3, 4 first shows that the defaults come from reload, not from an earlier step.
		for (final String broken : List.of("{\"red\": [", "")) {
			PearlHitboxColorConfig.apply(color(1, 2, 3, 4));
			startClientWith(broken);
			assertEquals(DEFAULT_COLOR, PearlHitboxColorConfig.get().packedColor());
		}
	}

	@Test
	void pearlBoxAndPointTakeTheConfiguredColorWhileOtherEntitiesKeepTheirs() {
		PearlHitboxColorConfig.apply(color(255, 0, 0, 200));
		class_12180.DRAWN.clear();
		new class_12155().render(List.of(new class_1684(), new class_1642()), 0.0F);
		// The pearl's box and point take C8FF0000, alpha 200 being 0xC8, while the class_1642
		// keeps its own three draws.
		assertEquals(List.of("box C8FF0000", "point C8FF0000", "box FFFFFFFF", "point FFFFFFFF", "box FFFF0000"), class_12180.DRAWN);
	}

	@Test
	void sliderChangesTheSwatchAndItsTextButCancelLeavesTheLiveColor() throws ReflectiveOperationException {
		PearlHitboxColorConfig.apply(new PearlHitboxColorConfig());
		final class_437 screen = this.openScreen();
		moveSlider(screen, "Red", 0.0);
		final class_332 context = new class_332();
		screen.method_47413(context, 0, 0, 0.0F);
		assertTrue(context.drawn.contains("fill FF00C8AA"));
		assertTrue(context.drawn.contains("text R 0 G 200 B 170 A 255 (#FF00C8AA)"));
		// Cancel drops the draft: the live colour stays the default and the parent is back.
		press(screen, "Cancel");
		assertEquals(DEFAULT_COLOR, PearlHitboxColorConfig.get().packedColor());
		assertSame(this.parent, class_310.method_1551().field_1755);
	}

	@Test
	void saveAppliesAndWritesTheDraftThenReturnsToTheParent() throws ReflectiveOperationException, IOException {
		PearlHitboxColorConfig.apply(new PearlHitboxColorConfig());
		final class_437 screen = this.openScreen();
		moveSlider(screen, "Red", 0.0);
		press(screen, "Save");
		// Save applies the draft with red 0 and writes it before closing.
		assertEquals(0xFF00C8AA, PearlHitboxColorConfig.get().packedColor());
		assertTrue(Files.readString(FILE).contains("\"red\": 0"));
		assertSame(this.parent, class_310.method_1551().field_1755);
	}

	@Test
	void resetShowsTheDefaultsWithoutSaving() {
		PearlHitboxColorConfig.apply(color(1, 2, 3, 4));
		final class_437 screen = this.openScreen();
		press(screen, "Reset");
		// Reset puts only the draft back to defaults, so the slider says 32 while the live colour
		// stays 1, 2, 3, 4, packed as 0x04010203.
		assertEquals("Red: 32", widget(screen, "Red").method_25369().getString());
		assertEquals(0x04010203, PearlHitboxColorConfig.get().packedColor());
	}

	/**
	 * A null json keeps the file already there.
	 */
	private static void startClientWith(final String json) throws IOException {
		if (json != null) {
			Files.writeString(FILE, json);
		}
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	private static PearlHitboxColorConfig color(final int red, final int green, final int blue, final int alpha) {
		final PearlHitboxColorConfig config = new PearlHitboxColorConfig();
		config.red = red;
		config.green = green;
		config.blue = blue;
		config.alpha = alpha;
		return config;
	}

	private class_437 openScreen() {
		final ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		final class_437 screen = modMenu.getModConfigScreenFactory().create(this.parent);
		class_310.method_1551().method_1507(screen);
		screen.method_25423(427, 240);
		return screen;
	}

	private static class_339 widget(final class_437 screen, final String label) {
		// Matches the first child whose message starts with the label, so "Red" finds "Red: 32";
		// throws if none does.
		return screen.method_25396().stream().filter(widget -> widget.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
	}

	private static void press(final class_437 screen, final String label) {
		((class_4185) widget(screen, label)).method_25306(null);
	}

	private static void moveSlider(final class_437 screen, final String label, final double position) throws ReflectiveOperationException {
		// The slider's setter is protected; a drag would reach it the same way.
		final Method setValue = class_357.class.getDeclaredMethod("method_25347", double.class);
		setValue.setAccessible(true);
		setValue.invoke(widget(screen, label), position);
	}
}
