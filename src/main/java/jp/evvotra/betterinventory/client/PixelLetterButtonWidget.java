package jp.evvotra.betterinventory.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * A button whose label is drawn as crisp pixel letters: centred on whole pixels and without the
 * shadow or the cut of the vanilla label, so "S" or "I S" stays legible in an 18 px wide button.
 */
@Environment(EnvType.CLIENT)
public class PixelLetterButtonWidget extends class_4185 {
    public PixelLetterButtonWidget(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
    }

    @Override
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        String label = this.method_25369().getString();
        // Integer division keeps the letters on whole pixels. For example, "S" (6 wide) in an 18 px
        // button starts 6 px in.
        int x = this.method_46426() + (this.method_25368() - textRenderer.method_1727(label)) / 2;
        int y = this.method_46427() + (this.method_25364() - 8) / 2;
        context.method_51433(textRenderer, label, x, y, color, false);
    }
}
