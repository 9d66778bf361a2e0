/*
 * Client-side hooks at the head of two methods of class_481, active only when method_47424() is
 * true. Typed characters go to betterinventory$searchCharTyped first. A key matching
 * client.field_1690.field_1890 is consumed while the search is focused. Both handlers return true
 * and cancel the original method, so it never runs for those inputs.
 */
package jp.evvotra.betterinventory.mixin;

import jp.evvotra.betterinventory.client.BetterInventorySearchAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin {
    @Inject(method = "method_25400", at = @At("HEAD"), cancellable = true)
    private void betterinventory$typeInInventorySearch(char character, int modifiers,
                                                       CallbackInfoReturnable<Boolean> cir) {
        class_481 screen = (class_481) (Object) this;
        // This cast throws ClassCastException unless the screen also implements
        // BetterInventorySearchAccess.
        BetterInventorySearchAccess search = (BetterInventorySearchAccess) this;
        // When searchCharTyped returns false, the original method runs as usual.
        if (screen.method_47424() && search.betterinventory$searchCharTyped(character, modifiers)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void betterinventory$keepChatKeyInInventorySearch(int keyCode, int scanCode, int modifiers,
                                                              CallbackInfoReturnable<Boolean> cir) {
        class_481 screen = (class_481) (Object) this;
        BetterInventorySearchAccess search = (BetterInventorySearchAccess) this;
        class_310 client = class_310.method_1551();
        if (screen.method_47424()
                && search.betterinventory$isSearchFocused()
                && client.field_1690.field_1890.method_1417(keyCode, scanCode)) {
            cir.setReturnValue(true);
        }
    }
}
