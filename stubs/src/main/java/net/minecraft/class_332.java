// Stand-in for Minecraft's DrawContext (class_332): records each draw call as a line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    private void record(String kind, int x, int y, String rest) {
        float[] offset = matrices.peek();
        calls.add(kind + " " + (x + (int) offset[0]) + " " + (y + (int) offset[1]) + " " + rest);
    }

    private static String color(int color) {
        return String.format("#%08X", color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, (x2 - x1) + "x" + (y2 - y1) + " " + color(color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        record("border", x, y, width + "x" + height + " " + color(color));
    }

    /**
     * u and v are ignored here; only the texture and the size are recorded.
     */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        record("texture", x, y, width + "x" + height + " " + texture);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        record("text", x, y, color(color) + (shadow ? " shadow" : "") + " \"" + text + "\"");
        return x + textRenderer.method_1727(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            record("item", x, y, class_7923.field_41178.method_10221(stack.method_7909()).toString());
        }
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only the count is recorded; Minecraft's overlay also draws the durability bar and the
        // cooldown.
        if (stack.method_7947() > 1) {
            record("count", x, y, String.valueOf(stack.method_7947()));
        }
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        record("tooltip", x, y, lines.stream().map(line -> "\"" + line.getString() + "\"").collect(Collectors.joining(" ")));
    }
}
