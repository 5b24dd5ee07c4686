/*
 * Decides, per thread, whether colors, item tint layers, quads and render types should be
 * rewritten to carry the configured alpha. push and pop bracket the rendering of a class_10042
 * state. For a qualifying class_10055 state, push raises a thread-local depth and stores the
 * alpha, and pop lowers the depth. isActive and the helpers that use it change values only while
 * such a bracket is open. The class_1297 overloads test a class_11890 entity directly, without the
 * depth. A class_11890 entity under the crosshair within reach is left unchanged.
 */
package dev.playground.playeropacity.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_11890;
import net.minecraft.class_12249;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_777;

@Environment(EnvType.CLIENT)
public final class PlayerOpacityRenderContext {
	/**
	 * Counts the qualifying push calls on this thread that have not yet been popped; 0 means no
	 * bracket is open.
	 */
	private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);
	private static final ThreadLocal<Integer> ALPHA = ThreadLocal.withInitial(() -> 255);

	private PlayerOpacityRenderContext() {
	}

	public static void push(final class_10042 state) {
		if (!shouldApplyTo(state)) {
			return;
		}

		DEPTH.set(DEPTH.get() + 1);
		ALPHA.set(PlayerOpacityConfig.get().alphaChannel());
	}

	public static void pop(final class_10042 state) {
		if (!shouldApplyTo(state)) {
			return;
		}

		final int depth = DEPTH.get();
		// Closing the outermost bracket removes both thread-locals, so the next get() returns the
		// initial 0 and 255.
		if (depth <= 1) {
			DEPTH.remove();
			ALPHA.remove();
			return;
		}

		DEPTH.set(depth - 1);
	}

	public static boolean shouldApplyTo(final class_10042 state) {
		return state instanceof class_10055 avatarState
			&& (isEnabled() && !isCrosshairAttackTarget(avatarState.field_53528));
	}

	public static boolean shouldApplyTo(final class_1297 entity) {
		return entity instanceof class_11890 && isEnabled() && !isCrosshairAttackTarget(entity);
	}

	public static boolean isActive() {
		// Re-checks the config, so switching the mod off or setting 100% stops any change even
		// inside an open bracket.
		return DEPTH.get() > 0 && isEnabled();
	}

	public static int withOpacity(final int color) {
		if (!isActive()) {
			return color;
		}

		return PlayerOpacityConfig.get().applyOpacity(color);
	}

	public static int withConfiguredOpacity(final class_1297 entity, final int color) {
		if (!shouldApplyTo(entity)) {
			return color;
		}

		return PlayerOpacityConfig.get().applyOpacity(color);
	}

	public static int[] withItemOpacity(final int[] tintLayers, final int untintedIndex) {
		if (!isActive()) {
			return tintLayers;
		}

		// Grows the array so it reaches untintedIndex. With 2 layers and untintedIndex 3, the copy
		// has 4 slots, and the zero-filled slots 2 and 3 are treated as -1.
		final int[] adjusted = Arrays.copyOf(tintLayers, Math.max(untintedIndex + 1, tintLayers.length));
		for (int index = 0; index < adjusted.length; index++) {
			// Slots past the original length and slots already holding -1 are both given -1 before
			// the alpha is applied. This way the padded untintedIndex slot gets an alpha-adjusted
			// -1 rather than 0.
			final int color = index < tintLayers.length && adjusted[index] != -1 ? adjusted[index] : -1;
			adjusted[index] = withOpacity(color);
		}

		return adjusted;
	}

	public static List<class_777> withUntintedItemAlpha(final List<class_777> quads, final int untintedIndex) {
		if (!isActive() || quads.isEmpty()) {
			return quads;
		}

		final ArrayList<class_777> adjusted = new ArrayList<>(quads.size());
		boolean changed = false;

		for (final class_777 quad : quads) {
			if (quad.method_3360()) {
				adjusted.add(quad);
				continue;
			}

			// Route untinted quads through the extra tint slot so they also receive the alpha
			changed = true;
			// Every component is copied unchanged except the ninth constructor argument, which
			// becomes untintedIndex so withItemOpacity's padded slot applies to this quad.
			adjusted.add(new class_777(
				quad.comp_5238(),
				quad.comp_5239(),
				quad.comp_5240(),
				quad.comp_5241(),
				quad.comp_5242(),
				quad.comp_5243(),
				quad.comp_5244(),
				quad.comp_5245(),
				untintedIndex,
				quad.comp_3723(),
				quad.comp_3724(),
				quad.comp_3725(),
				quad.comp_3726()
			));
		}

		// When every quad was kept, the original list is returned rather than the new one.
		return changed ? adjusted : quads;
	}

	public static class_1921 translucentItemRenderType(final List<class_777> quads, final class_1921 fallback) {
		if (!isActive() || quads.isEmpty()) {
			return fallback;
		}

		// The render type is derived from the first quad's comp_3724 alone.
		return class_12249.method_75998(quads.get(0).comp_3724().method_45852());
	}

	private static boolean isEnabled() {
		final PlayerOpacityConfig config = PlayerOpacityConfig.get();
		// At 100% nothing would change, so it counts the same as disabled.
		return config.enabled && config.opacity < 100;
	}

	private static boolean isCrosshairAttackTarget(final int entityId) {
		final class_1297 focusedPlayer = getFocusedPlayerUnderCrosshair();
		// Compares method_5628 ids, because the state overload only has the id from field_53528.
		return focusedPlayer != null && focusedPlayer.method_5628() == entityId;
	}

	private static boolean isCrosshairAttackTarget(final class_1297 entity) {
		final class_1297 focusedPlayer = getFocusedPlayerUnderCrosshair();
		return focusedPlayer != null && focusedPlayer.method_5628() == entity.method_5628();
	}

	private static class_1297 getFocusedPlayerUnderCrosshair() {
		final class_310 minecraft = class_310.method_1551();
		// Returns null, meaning no crosshair target, when there is no client instance or
		// field_1724 is not set.
		if (minecraft == null || minecraft.field_1724 == null) {
			return null;
		}

		final class_239 hitResult = minecraft.field_1765;
		if (!(hitResult instanceof class_3966 entityHitResult)) {
			return null;
		}

		final class_1297 entity = entityHitResult.method_17782();
		if (!(entity instanceof class_11890)) {
			return null;
		}

		// Only within attack reach (3 blocks, compared squared)
		if (minecraft.field_1724.method_33571().method_1025(hitResult.method_17784()) > 9.0) {
			// The squared distance from method_33571() to the hit point is compared with 9.0. A
			// hit 2.5 blocks away (6.25) keeps the target, while one 3.5 blocks away (12.25) lands
			// here.
			return null;
		}

		return entity;
	}
}
