// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.function.Supplier;

/**
 * Holds only a supplier of its string, with no style or appended siblings, unlike Minecraft's
 * MutableText.
 */
public class class_5250 implements class_2561 {
    private final Supplier<String> content;

    class_5250(Supplier<String> content) {
        this.content = content;
    }

    @Override
    public String getString() {
        return content.get();
    }

    @Override
    public String toString() {
        return getString();
    }
}
