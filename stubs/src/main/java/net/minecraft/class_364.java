// Stand-in for Minecraft's Element (class_364): what takes clicks, characters, keys and focus.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25400(char character, int modifiers) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();
}
