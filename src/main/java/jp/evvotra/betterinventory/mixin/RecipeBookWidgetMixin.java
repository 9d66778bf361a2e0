/*
 * Feeds the recipe-book selection into RecipePinManager, which HandledScreenMixin's pin button
 * reads. When method_25402 of class_507 returns true, the recipe from field_3086.method_2631()
 * becomes the new selection.
 */
package jp.evvotra.betterinventory.mixin;

import jp.evvotra.betterinventory.client.RecipePinManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1860;
import net.minecraft.class_507;
import net.minecraft.class_513;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_507.class)
public abstract class RecipeBookWidgetMixin {
    @Shadow
    @Final
    private class_513 field_3086;

    /**
     * At RETURN so the click result can be read: an unhandled click or a null recipe keeps the
     * previous selection.
     */
    @Inject(method = "method_25402", at = @At("RETURN"))
    private void betterinventory$rememberSelectedRecipe(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValue()) {
            return;
        }

        class_1860<?> recipe = this.field_3086.method_2631();
        if (recipe != null) {
            RecipePinManager.getInstance().select(recipe);
        }
    }
}
