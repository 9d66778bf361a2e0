/*
 * Lets a class_344 button be drawn at a shifted x and a width of 20 while keeping its stored x and
 * width. With a nonzero offset set through TexturedButtonRenderOffset, method_48579 first moves x,
 * forces width 20, and calls method_22903 and method_46416(0, 0, 200) on context.method_51448().
 * On return it calls method_22909 and undoes both changes. An offset of 0 makes both hooks do
 * nothing.
 */
package jp.evvotra.betterinventory.mixin;

import jp.evvotra.betterinventory.client.TexturedButtonRenderOffset;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_344;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_344.class)
public abstract class TexturedButtonWidgetMixin implements TexturedButtonRenderOffset {
    @Unique
    private int betterinventory$renderOffsetX;

    /**
     * Saved at HEAD so the RETURN hook can put back whatever width was set before; with width 18
     * and offset -2 the button is drawn from x-2 to x+18, keeping its right edge.
     */
    @Unique
    private int betterinventory$widthBeforeRender;

    @Override
    public void betterinventory$setRenderOffsetX(int offsetX) {
        this.betterinventory$renderOffsetX = offsetX;
    }

    @Inject(method = "method_48579", at = @At("HEAD"))
    private void betterinventory$applyRenderOffset(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.betterinventory$renderOffsetX == 0) {
            return;
        }

        class_344 button = (class_344) (Object) this;
        this.betterinventory$widthBeforeRender = button.method_25368();
        button.method_46421(button.method_46426() + this.betterinventory$renderOffsetX);
        button.method_25358(20);
        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0F, 0.0F, 200.0F);
    }

    /**
     * Undoes the HEAD hook in reverse order: pops the matrix entry pushed there, restores the
     * saved width, then subtracts the offset from x.
     */
    @Inject(method = "method_48579", at = @At("RETURN"))
    private void betterinventory$restoreRenderPosition(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.betterinventory$renderOffsetX == 0) {
            return;
        }

        class_344 button = (class_344) (Object) this;
        context.method_51448().method_22909();
        button.method_25358(this.betterinventory$widthBeforeRender);
        button.method_46421(button.method_46426() - this.betterinventory$renderOffsetX);
    }
}
