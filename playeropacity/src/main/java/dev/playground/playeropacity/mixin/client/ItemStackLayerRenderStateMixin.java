/*
 * Temporarily rewrites an item layer's quads, tint array and render type so it can draw with
 * opacity, then puts the originals back. At the start of method_65614, it saves the original
 * values and installs the adjusted ones, but only if the render context is active and there are
 * quads. At the end of that method, it restores the saved values. The mutated flag links the two
 * hooks, so restoring happens only after a matching change.
 */
package dev.playground.playeropacity.mixin.client;

import dev.playground.playeropacity.client.PlayerOpacityRenderContext;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_777;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_10444.class_10446.class)
public abstract class ItemStackLayerRenderStateMixin {
    @Shadow
    @Final
    private List<class_777> field_56964;

    @Shadow
    private class_1921 field_55347;

    @Shadow
    private int[] field_55349;

    @Unique
    private boolean playerOpacity$mutated;

    @Unique
    private class_1921 playerOpacity$originalRenderType;

    @Unique
    private int[] playerOpacity$originalTintLayers;

    @Unique
    private List<class_777> playerOpacity$originalQuads;

    @Inject(
        method = "method_65614(Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;III)V",
        at = @At("HEAD")
    )
    private void playerOpacity$prepareTransparentItem(class_4587 poseStack, class_11659 commandQueue, int light, int overlayCoords, int outlineColor, CallbackInfo ci) {
        // With no active context or no quads, nothing is saved, so the TAIL hook skips its
        // restore.
        if (!PlayerOpacityRenderContext.isActive() || field_56964.isEmpty()) {
            return;
        }

        // The index just past the existing tint entries, e.g. 2 for a two-entry array; it is read
        // before the array is replaced.
        int untintedIndex = field_55349.length;
        List<class_777> adjustedQuads = PlayerOpacityRenderContext.withUntintedItemAlpha(field_56964, untintedIndex);

        playerOpacity$mutated = true;
        playerOpacity$originalRenderType = field_55347;
        playerOpacity$originalTintLayers = field_55349;
        // A copy is needed because the list's contents are cleared and refilled below, and a plain
        // reference would see the changed contents.
        playerOpacity$originalQuads = new ArrayList<>(field_56964);

        // Tint layers get an extra opacity entry at the untinted index.
        field_55349 = PlayerOpacityRenderContext.withItemOpacity(field_55349, untintedIndex);
        // The render type is chosen from the adjusted quads.
        field_55347 = PlayerOpacityRenderContext.translucentItemRenderType(adjustedQuads, field_55347);

        // Rewrites only when the helper returned a different list; clearing the field and then
        // adding the same list back would leave it empty.
        if (adjustedQuads != field_56964) {
            field_56964.clear();
            field_56964.addAll(adjustedQuads);
        }
    }

    @Inject(
        method = "method_65614(Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;III)V",
        at = @At("TAIL")
    )
    private void playerOpacity$restoreItemState(class_4587 poseStack, class_11659 commandQueue, int light, int overlayCoords, int outlineColor, CallbackInfo ci) {
        if (!playerOpacity$mutated) {
            return;
        }

        field_55347 = playerOpacity$originalRenderType;
        field_55349 = playerOpacity$originalTintLayers;
        // The quad list is final, so its contents are replaced in place instead of reassigning the
        // field.
        field_56964.clear();
        field_56964.addAll(playerOpacity$originalQuads);

        // Clears the saved state so the next call starts unmutated and the saved objects are not
        // held.
        playerOpacity$mutated = false;
        playerOpacity$originalRenderType = null;
        playerOpacity$originalTintLayers = null;
        playerOpacity$originalQuads = null;
    }
}
