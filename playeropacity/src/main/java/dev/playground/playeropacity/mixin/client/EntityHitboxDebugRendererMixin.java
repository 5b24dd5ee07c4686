/*
 * Tints entity hitbox debug drawing by the configured opacity of the entity being drawn. At the
 * start of method_75432, the entity argument is stored in a field. Four color arguments inside
 * that method are then rewritten through PlayerOpacityRenderContext.withConfiguredOpacity: the int
 * passed to each of the first three method_75535 calls and the int passed to the first
 * method_75544 call. At the method's final return, the field is set back to null. The color hooks
 * read the stored field rather than receiving the entity, so they rely on running between those
 * two points.
 */
package dev.playground.playeropacity.mixin.client;

import dev.playground.playeropacity.client.PlayerOpacityRenderContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12155;
import net.minecraft.class_1297;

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
    // Entity whose hitbox is currently being drawn, so the color hooks can look up its opacity.
    private class_1297 playerOpacity$currentEntity;

    @Inject(
        method = "method_75432",
        at = @At("HEAD")
    )
    private void playerOpacity$captureEntity(class_1297 entity, float tickProgress, boolean serverSide, CallbackInfo ci) {
        // Runs before any color call in the same invocation, so each hook below sees this entity.
        playerOpacity$currentEntity = entity;
    }

    @Inject(
        method = "method_75432",
        at = @At("TAIL")
    )
    private void playerOpacity$clearEntity(class_1297 entity, float tickProgress, boolean serverSide, CallbackInfo ci) {
        // Resets the field at the method's final return so the entity reference is released after
        // drawing.
        playerOpacity$currentEntity = null;
    }

    // Each debug color is passed through the configured opacity for the current entity.
    @ModifyArg(
        method = "method_75432",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_12179;method_75535(I)Lnet/minecraft/class_12179;",
            ordinal = 0
        ),
        index = 0
    )
    private int playerOpacity$modifyPrimaryHitboxColor(int color) {
        return playerOpacity$modifyColor(color);
    }

    /**
     * Ordinal 1 selects the second method_75535(int) call in the method, counted in bytecode
     * order.
     */
    @ModifyArg(
        method = "method_75432",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_12179;method_75535(I)Lnet/minecraft/class_12179;",
            ordinal = 1
        ),
        index = 0
    )
    private int playerOpacity$modifyPassengerHitboxColor(int color) {
        return playerOpacity$modifyColor(color);
    }

    /**
     * Ordinal 2 selects the third method_75535(int) call; the first three calls each get their own
     * hook.
     */
    @ModifyArg(
        method = "method_75432",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_12179;method_75535(I)Lnet/minecraft/class_12179;",
            ordinal = 2
        ),
        index = 0
    )
    private int playerOpacity$modifyEyeLevelColor(int color) {
        return playerOpacity$modifyColor(color);
    }

    /**
     * Index 1 picks the int color, the second argument of method_75544, and leaves the position
     * and float arguments unchanged.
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
    private int playerOpacity$modifyOriginPointColor(int color) {
        return playerOpacity$modifyColor(color);
    }

    /**
     * Shared by all four hooks so they apply one rule, using the entity stored by the HEAD hook.
     */
    @Unique
    private int playerOpacity$modifyColor(int color) {
        return PlayerOpacityRenderContext.withConfiguredOpacity(playerOpacity$currentEntity, color);
    }
}
