// Stand-in for Minecraft's Screen (class_437): its children take clicks, characters and keys; escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_4068 {
    /** The modifier keys the host holds down during an input. */
    public static boolean controlDown;
    public static boolean shiftDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    public boolean method_25400(char character, int modifiers) {
        return focused != null && focused.method_25400(character, modifiers);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here and other keys reach only the focused child; Minecraft asks
        // shouldCloseOnEsc first, calls close, and moves focus with tab and the arrow keys.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public static boolean method_25441() {
        return controlDown;
    }

    public static boolean method_25442() {
        return shiftDown;
    }
}
