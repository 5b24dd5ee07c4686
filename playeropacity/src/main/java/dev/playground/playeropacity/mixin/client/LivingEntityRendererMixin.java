package dev.playground.playeropacity.mixin.client;

import dev.playground.playeropacity.client.PlayerOpacityRenderContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the living-entity submit in the player opacity context, then forces a translucent layer
 * and faded colour while that context is active.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {
    @Inject(
        method = "method_4054",
        at = @At("HEAD")
    )
    private void playerOpacity$pushContext(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 cameraState, CallbackInfo ci) {
        // Everything this submit draws for a player (model, armor, held items) runs inside the
        // context; push does nothing for other entities.
        PlayerOpacityRenderContext.push(state);
    }

    @Inject(
        method = "method_4054",
        at = @At("TAIL")
    )
    private void playerOpacity$popContext(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 cameraState, CallbackInfo ci) {
        // Popped with the same state. A return that skips TAIL would leave the context pushed, and
        // later draws outside this call would still fade.
        PlayerOpacityRenderContext.pop(state);
    }

    /**
     * Index 2 is the translucent flag of the layer choice; an opaque layer would ignore the alpha.
     */
    @ModifyArg(
        method = "method_4054",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_922;method_24302(Lnet/minecraft/class_10042;ZZZ)Lnet/minecraft/class_1921;"
        ),
        index = 2
    )
    private boolean playerOpacity$useTranslucentLayer(boolean translucent) {
        // Never turns a translucent choice opaque; it only forces translucency while the context
        // is active.
        return translucent || PlayerOpacityRenderContext.isActive();
    }

    // The model's colour carries the hurt tint too, so both take the opacity here.
    @ModifyArg(
        method = "method_4054",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_11659;method_73490(Lnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IIILnet/minecraft/class_1058;ILnet/minecraft/class_11683$class_11792;)V"
        ),
        index = 6
    )
    private int playerOpacity$modifyModelColor(int color) {
        // e.g. at 35% FFFFFFFF becomes 59FFFFFF, while the zombie test case keeps FFFFFFFF.
        return PlayerOpacityRenderContext.withOpacity(color);
    }
}
