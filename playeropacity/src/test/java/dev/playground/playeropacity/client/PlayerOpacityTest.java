/*
 * Checks the player-opacity mod: config start-up and clamping, what a renderer submits to a
 * class_11661 queue, hitbox colours, and the config screen. Before each test the live config goes
 * back to defaults, with transparency on at 35%. client.field_1724 gets a fresh class_746 and
 * field_1765 is cleared, so no test inherits another's state. Expected colours follow from 35% of
 * 255, which is 89.25, shown as alpha 0x59.
 */
package dev.playground.playeropacity.client;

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

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerOpacityTest {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("playeropacity.json");
	/**
	 * What an untouched player submits: cutout model and armour in opaque white, and the held item
	 * with its one tint and quad tint indices 0 and -1.
	 */
	private static final List<String> OPAQUE_PLAYER = List.of(
		"model entityCutoutNoCull(minecraft:textures/entity/player/wide/steve.png) FFFFFFFF",
		"model armorCutoutNoCull(minecraft:textures/entity/equipment/humanoid/iron.png) FFFFFFFF",
		"item entityCutoutNoCull(minecraft:textures/atlas/items.png) tints [FF33AA33] quad tints [0, -1]"
	);

	private final class_310 client = class_310.method_1551();
	private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
	};

	@BeforeEach
	void defaults() {
		PlayerOpacityConfig.apply(new PlayerOpacityConfig());
		this.client.field_1724 = new class_746();
		this.client.field_1765 = null;
	}

	@Test
	void clientStartCreatesReadsAndClampsTheFile() throws IOException {
		Files.deleteIfExists(FILE);
		startClientWith(null);
		// A fresh start writes transparency on at 35.
		assertTrue(Files.readString(FILE).matches("(?s).*\"enabled\": true.*\"opacity\": 35.*"));
		startClientWith("{\"enabled\": false, \"opacity\": 250}");
		// An opacity of 250 is clamped to 100.
		assertEquals("false 100", PlayerOpacityConfig.get().enabled + " " + PlayerOpacityConfig.get().opacity);
		// Truncated JSON gives defaults again, not the false 100 left by the step before.
		startClientWith("{\"opacity\": ");
		assertEquals("true 35", PlayerOpacityConfig.get().enabled + " " + PlayerOpacityConfig.get().opacity);
	}

	@Test
	void playerModelArmorAndHeldItemTakeTheAlphaAndTheItemStateIsRestored() {
		final class_10055 state = playerState(new class_746());
		// Model and armour move to translucent layers with alpha 0x59. The item's tint list gains
		// 59FFFFFF, and its untinted quad's index -1 becomes 1 to use that entry, so both quads
		// fade.
		assertEquals(List.of(
			"model itemEntityTranslucentCull(minecraft:textures/entity/player/wide/steve.png) 59FFFFFF",
			"model armorTranslucent(minecraft:textures/entity/equipment/humanoid/iron.png) 59FFFFFF",
			"item itemEntityTranslucentCull(minecraft:textures/atlas/items.png) tints [5933AA33, 59FFFFFF] quad tints [0, 1]"
		), render(new class_1007(), state));
		// Submitting the same item state again on its own gives the opaque item line, so the
		// layer, tint list and quad indices were put back after the player's submit.
		final class_11661 queue = new class_11661();
		state.field_55305.method_65604(new class_4587(), queue, 0, 0, 0);
		assertEquals(OPAQUE_PLAYER.subList(2, 3), queue.submitted);
	}

	@Test
	void nonPlayerDisabledFullOpacityAndCrosshairTargetStayOpaque() {
		// class_10042 is not a player's state, so this renderer's model stays cutout and opaque.
		final class_922<class_1642, class_10042, class_3879> zombieRenderer = new class_922<>(new class_3879()) {
			@Override
			public class_2960 method_3885(final class_10042 state) {
				return class_2960.method_60656("textures/entity/zombie/zombie.png");
			}
		};
		assertEquals(List.of("model entityCutoutNoCull(minecraft:textures/entity/zombie/zombie.png) FFFFFFFF"), render(zombieRenderer, new class_10042()));
		set(false, 35);
		// Disabled at 35% and, next, enabled at 100% both leave the player opaque.
		assertEquals(OPAQUE_PLAYER, renderPlayer(new class_746()));
		set(true, 100);
		assertEquals(OPAQUE_PLAYER, renderPlayer(new class_746()));
		set(true, 35);
		final class_746 target = new class_746();
		// With field_1765 a class_3966 on this player, a hit at 2.9 on the third axis keeps the
		// player opaque while 3.1 lets the alpha apply, so the switch lies between the two.
		this.client.field_1765 = new class_3966(target, new class_243(0.0, 1.62, 2.9));
		assertEquals(OPAQUE_PLAYER, renderPlayer(target));
		this.client.field_1765 = new class_3966(target, new class_243(0.0, 1.62, 3.1));
		assertTrue(renderPlayer(target).get(0).endsWith("59FFFFFF"));
	}

	@Test
	void playerHitboxesCarryTheAlphaWhileOtherEntitiesKeepTheirs() {
		final class_746 rider = new class_746();
		rider.method_5804(new class_1642());
		class_12180.DRAWN.clear();
		new class_12155().render(List.of(rider, new class_1642()), 0.0F);
		// The player's four draws all take alpha 0x59 (white box and point plus FFFF00 and FF0000
		// boxes), while the separate class_1642 keeps FFFFFFFF, FFFFFFFF and FFFF0000.
		assertEquals(List.of("box 59FFFFFF", "point 59FFFFFF", "box 59FFFF00", "box 59FF0000", "box FFFFFFFF", "point FFFFFFFF", "box FFFF0000"), class_12180.DRAWN);
	}

	@Test
	void toggleAndSliderEditTheDraftThatSaveAppliesAndWrites() throws ReflectiveOperationException, IOException {
		final class_437 screen = this.openScreen();
		// Turns the draft's transparency off.
		press(screen, "Transparency");
		assertEquals("Transparency: Off", widget(screen, "Transparency").method_25369().getString());
		final Method setValue = class_357.class.getDeclaredMethod("method_25347", double.class);
		setValue.setAccessible(true);
		// Slider position 0.6 gives a draft opacity of 60.
		setValue.invoke(widget(screen, "Opacity"), 0.6);
		final class_332 context = new class_332();
		screen.method_47413(context, 0, 0, 0.0F);
		// The status line reads the draft while the live opacity is still 35.
		assertTrue(context.drawn.contains("text Current state: Disabled at 60%"));
		assertEquals(35, PlayerOpacityConfig.get().opacity);
		press(screen, "Save");
		// Save applies and writes the draft, then returns to the parent.
		assertEquals("false 60", PlayerOpacityConfig.get().enabled + " " + PlayerOpacityConfig.get().opacity);
		assertTrue(Files.readString(FILE).contains("\"opacity\": 60"));
		assertSame(this.parent, this.client.field_1755);
	}

	@Test
	void resetShowsTheDefaultsAndCancelLeavesTheLiveConfig() {
		set(false, 10);
		final class_437 screen = this.openScreen();
		// Reset shows the default 35% in the draft only; Cancel then keeps the live false 10.
		press(screen, "Reset");
		assertEquals("Opacity: 35%", widget(screen, "Opacity").method_25369().getString());
		press(screen, "Cancel");
		assertEquals("false 10", PlayerOpacityConfig.get().enabled + " " + PlayerOpacityConfig.get().opacity);
		assertSame(this.parent, this.client.field_1755);
	}

	private static void startClientWith(final String json) throws IOException {
		if (json != null) {
			Files.writeString(FILE, json);
		}
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	private static void set(final boolean enabled, final int opacity) {
		final PlayerOpacityConfig config = new PlayerOpacityConfig();
		config.enabled = enabled;
		config.opacity = opacity;
		PlayerOpacityConfig.apply(config);
	}

	// A player wearing iron armor and holding an item with one tinted and one untinted quad.
	private static class_10055 playerState(final class_746 player) {
		// field_53528 comes from the given player's method_5628. field_53418 is a chest item with
		// the iron equipment asset. The item layer gets one tint, FF33AA33, used by the quad with
		// tint index 0, and a second quad with index -1 that uses none.
		final class_10055 state = new class_10055();
		state.field_53528 = player.method_5628();
		state.field_53418 = new class_1799(new class_5321<>(class_2960.method_60656("textures/entity/equipment/humanoid/iron.png")));
		final class_1058 sprite = new class_1058(class_2960.method_60656("textures/atlas/items.png"));
		final class_10444.class_10446 layer = state.field_55305.method_65601();
		layer.method_67992(class_12249.method_75994(sprite.method_45852()));
		layer.method_65613(1)[0] = 0xFF33AA33;
		for (final int tintIndex : new int[] {0, -1}) {
			layer.method_67997().add(new class_777(new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f(), 0L, 0L, 0L, 0L, tintIndex, class_2350.field_11043, sprite, true, 0));
		}
		return state;
	}

	private static List<String> renderPlayer(final class_746 player) {
		return render(new class_1007(), playerState(player));
	}

	/**
	 * Runs the renderer's method_4054 and returns the strings the queue recorded.
	 */
	private static <S extends class_10042> List<String> render(final class_922<?, S, ?> renderer, final S state) {
		final class_11661 queue = new class_11661();
		renderer.method_4054(state, new class_4587(), queue, new class_12075());
		return queue.submitted;
	}

	private class_437 openScreen() {
		final ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		final class_437 screen = modMenu.getModConfigScreenFactory().create(this.parent);
		this.client.method_1507(screen);
		screen.method_25423(427, 240);
		return screen;
	}

	private static class_339 widget(final class_437 screen, final String label) {
		return screen.method_25396().stream().filter(widget -> widget.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
	}

	private static void press(final class_437 screen, final String label) {
		((class_4185) widget(screen, label)).method_25306(null);
	}
}
