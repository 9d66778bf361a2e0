// Stand-in for Minecraft's KeyBinding (class_304).
package net.minecraft;

public class class_304 {
    private final int code;

    /** Every binding here is a key code (KEYSYM). */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == code;
    }
}
