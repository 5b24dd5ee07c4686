/*
 * Mixin that changes colors used by method_75432 of class_12155 when the entity passed in is a
 * class_1684. The HEAD injection stores that entity in a per-instance field, and both ModifyArg
 * hooks consult the field through chooseColor. The TAIL injection clears the field afterwards. For
 * any other entity the original int color argument passes through unchanged.
 */
package dev.playground.pearlhitboxcolor.mixin.client;

import dev.playground.pearlhitboxcolor.client.PearlHitboxColorConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12155;
import net.minecraft.class_1297;
import net.minecraft.class_1684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_12155.class)
public abstract class EntityHitboxDebugRendererMixin {
	@Unique
	private class_1297 pearlHitboxColor$currentEntity;

	@Inject(method = "method_75432", at = @At("HEAD"))
	private void pearlHitboxColor$captureEntity(
		final class_1297 entity,
		final float tickDelta,
		final boolean serverSide,
		final CallbackInfo ci
	) {
		// This must be set before the ModifyArg hooks fire inside the same call, since they decide
		// only from this field.
		this.pearlHitboxColor$currentEntity = entity;
	}

	@Inject(method = "method_75432", at = @At("TAIL"))
	private void pearlHitboxColor$clearEntity(
		final class_1297 entity,
		final float tickDelta,
		final boolean serverSide,
		final CallbackInfo ci
	) {
		// Resetting after the call means the entity is not held between calls; the next HEAD
		// overwrites the field anyway.
		this.pearlHitboxColor$currentEntity = null;
	}

	/**
	 * ordinal 0 targets only the first method_75535 call in method_75432, and index 0 is its
	 * single int argument.
	 */
	@ModifyArg(
		method = "method_75432",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_12179;method_75535(I)Lnet/minecraft/class_12179;",
			ordinal = 0
		),
		index = 0
	)
	private int pearlHitboxColor$modifyPearlBoxColor(final int originalColor) {
		return this.pearlHitboxColor$chooseColor(originalColor);
	}

	/**
	 * Targets the first method_75544 call, whose int sits at index 1 after the class_243 argument.
	 */
	@ModifyArg(
		method = "method_75432",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_12180;method_75544(Lnet/minecraft/class_243;IF)Lnet/minecraft/class_12178;",
			ordinal = 0
		),
		index = 1
	)
	private int pearlHitboxColor$modifyPearlPointColor(final int originalColor) {
		return this.pearlHitboxColor$chooseColor(originalColor);
	}

	@Unique
	private int pearlHitboxColor$chooseColor(final int originalColor) {
		// instanceof is false for null, so a cleared field yields originalColor. The config is
		// read on every call, so an applied change shows on the next draw.
		if (this.pearlHitboxColor$currentEntity instanceof class_1684) {
			return PearlHitboxColorConfig.get().packedColor();
		}

		return originalColor;
	}
}
