/*
 * Two hooks in class_10197.method_64078 make armour drawn during a player's submit see-through.
 * Both key off the PlayerOpacityRenderContext that LivingEntityRendererMixin pushes at the head of
 * method_4054 and pops at its tail.
 */
package dev.playground.playeropacity.mixin.client;

import dev.playground.playeropacity.client.PlayerOpacityRenderContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10197;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_10197.class)
public abstract class EquipmentRendererMixin {
    // Ordinal 0 is the armor layer's own submit; the glint and trim submits follow it.
    @ModifyArg(
        method = "method_64078",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_11785;method_73490(Lnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IIILnet/minecraft/class_1058;ILnet/minecraft/class_11683$class_11792;)V",
            ordinal = 0
        ),
        index = 6
    )
    private int playerOpacity$modifyArmorColor(int color) {
        // At 35% the white armour colour FFFFFFFF comes out as 59FFFFFF, as the tests expect.
        return PlayerOpacityRenderContext.withOpacity(color);
    }

    // The cutout armor layer drops alpha, so a player's armor is drawn with the translucent one.
    @Redirect(
        method = "method_64078",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_12249;method_75966(Lnet/minecraft/class_2960;)Lnet/minecraft/class_1921;"
        )
    )
    private class_1921 playerOpacity$chooseArmorLayer(class_2960 texture) {
        // Outside the context the original method_75966 call runs unchanged, so other armour keeps
        // its cutout layer.
        return PlayerOpacityRenderContext.isActive() ? class_12249.method_75978(texture) : class_12249.method_75966(texture);
    }
}
