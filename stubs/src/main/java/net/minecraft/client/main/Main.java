// Stand-in for the game's main class: does the host's part for one run; its input is config/.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.joml.Vector3f;

public final class Main {
	public static void main(String[] args) {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

		class_310 client = class_310.method_1551();
		class_437 modList = new class_437(class_2561.method_43470("Mods")) {
		};
		for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
			class_437 screen = api.getModConfigScreenFactory().create(modList);
			client.method_1507(screen);
			// The game's setScreen initializes the screen itself, so here it is sized and built by
			// hand at 427 by 240.
			screen.method_25423(427, 240);
			class_332 context = new class_332();
			screen.method_47413(context, 0, 0, 0.0F);
			System.out.println("Config screen from " + api.getClass().getSimpleName() + ":");
			System.out.println("  widgets: " + screen.method_25396().stream().map(widget -> widget.method_25369().getString()).collect(Collectors.joining(" | ")));
			System.out.println("  draws:   " + String.join(" | ", context.drawn));
		}

		client.field_1724 = new class_746();
		class_746 otherPlayer = new class_746();
		System.out.println("F3+B hitboxes:");
		printHitboxes("ender pearl", new class_1684());
		printHitboxes("other player", otherPlayer);
		printHitboxes("zombie", new class_1642());

		class_10055 state = new class_10055();
		state.field_53528 = otherPlayer.method_5628();
		state.field_53418 = new class_1799(new class_5321<>(class_2960.method_60656("textures/entity/equipment/humanoid/iron.png")));
		class_1058 itemAtlas = new class_1058(class_2960.method_60656("textures/atlas/items.png"));
		class_10444.class_10446 heldItem = state.field_55305.method_65601();
		heldItem.method_67992(class_12249.method_75994(itemAtlas.method_45852()));
		heldItem.method_65613(1)[0] = 0xFF3C44AA;
		heldItem.method_67997().add(quad(0, itemAtlas));
		heldItem.method_67997().add(quad(-1, itemAtlas));
		class_11661 queue = new class_11661();
		// Renders the player directly, without the entity render dispatcher that the game goes
		// through.
		new class_1007().method_4054(state, new class_4587(), queue, new class_12075());
		System.out.println("Other player's submits (model, armor, held item):");
		queue.submitted.forEach(line -> System.out.println("  " + line));
	}

	private static void printHitboxes(String label, class_1297 entity) {
		class_12180.DRAWN.clear();
		new class_12155().render(List.of(entity), 0.0F);
		System.out.println("  " + label + ": " + String.join(", ", class_12180.DRAWN));
	}

	private static class_777 quad(int tintIndex, class_1058 sprite) {
		return new class_777(new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f(), 0L, 0L, 0L, 0L, tintIndex, class_2350.field_11043, sprite, true, 0);
	}
}
