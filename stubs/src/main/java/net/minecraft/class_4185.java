// Stand-in for Minecraft's ButtonWidget (class_4185): pressed by a left click, its label centred.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    protected static final class_7841 field_40754 = Supplier::get;
    private final class_4241 onPress;

    /**
     * narrationSupplier is ignored, since nothing is narrated here.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        // Hovering does not change the fill here; Minecraft draws a highlighted texture when the
        // button is hovered or focused.
        context.method_25294(x, y, x + method_25368(), y + method_25364(), field_22763 ? 0xFF6F6F6F : 0xFF2F2F2F);
        method_48589(context, class_310.method_1551().field_1772, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    /** Draws the label centred with a shadow, cut to the width that leaves a 2 px margin. */
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        // The label is cut to fit here; Minecraft scrolls a label that is too wide.
        String label = textRenderer.method_27523(method_25369().getString(), method_25368() - 4);
        context.method_51433(textRenderer, label, method_46426() + (method_25368() - textRenderer.method_1727(label)) / 2,
                method_46427() + (method_25364() - 8) / 2, color, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 method_46437(Supplier<class_5250> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private class_7919 tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress, field_40754);
            button.method_47400(tooltip);
            return button;
        }
    }
}
