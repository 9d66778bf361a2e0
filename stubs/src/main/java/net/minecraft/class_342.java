// Stand-in for Minecraft's TextFieldWidget (class_342): one line of text, edited while focused.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    private boolean isActive() {
        return field_22764 && method_25370();
    }

    @Override
    public boolean method_25400(char character, int modifiers) {
        if (!isActive() || character < ' ' || character == 127) {
            return false;
        }
        if (text.length() < maxLength) {
            text += character;
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled, and characters go on the end because there is no cursor;
        // Minecraft also edits at a cursor with the arrows, delete, home, end and clipboard keys,
        // and refuses the § character.
        if (!isActive() || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        context.method_49601(x, y, method_25368(), method_25364(), method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        String shown = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        context.method_51433(textRenderer, textRenderer.method_27523(shown, method_25368() - 8), x + 4, y + (method_25364() - 8) / 2,
                text.isEmpty() ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
