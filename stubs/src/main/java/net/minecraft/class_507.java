// Stand-in for Minecraft's RecipeBookWidget (class_507): when open, a grid of the world's recipes left of the panel.
package net.minecraft;

public class class_507 implements class_364, class_4068 {
    private final class_513 field_3086 = new class_513();
    private boolean open;
    private boolean focused;
    private int left;
    private int top;

    public void initialize(int width, int height) {
        left = (width - 147) / 2 - 86;
        top = (height - 166) / 2;
    }

    public void toggleOpen() {
        open = !open;
    }

    /** The panel moves right to make room for an open book. */
    public int findLeftEdge(int width, int backgroundWidth) {
        return open && width >= 379 ? 177 + (width - backgroundWidth - 200) / 2 : (width - backgroundWidth) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!open) {
            return;
        }
        context.method_25294(left, top, left + 147, top + 166, 0xFFC6C6C6);
        int i = 0;
        // Every recipe of the world is listed here, with no pages; Minecraft shows the recipes the
        // player has unlocked for this screen, twenty to a page.
        for (class_1860<?> recipe : class_310.method_1551().field_1687.method_8433().method_8126()) {
            int x = cellX(i);
            int y = cellY(i++);
            context.method_49601(x, y, 25, 25, recipe == field_3086.lastClickedRecipe ? 0xFFFFFFFF : 0xFF8B8B8B);
            context.method_51427(recipe.method_8110(null), x + 4, y + 4);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!open) {
            return false;
        }
        int i = 0;
        for (class_1860<?> recipe : class_310.method_1551().field_1687.method_8433().method_8126()) {
            int x = cellX(i);
            int y = cellY(i++);
            if (mouseX >= x && mouseX < x + 25 && mouseY >= y && mouseY < y + 25) {
                // A click only marks the recipe here; Minecraft also asks the server to fill the
                // crafting grid with it.
                field_3086.lastClickedRecipe = recipe;
                return true;
            }
        }
        return false;
    }

    /** Recipe cells are 25x25, five to a row. */
    private int cellX(int index) {
        return left + 11 + (index % 5) * 25;
    }

    private int cellY(int index) {
        return top + 31 + (index / 5) * 25;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }
}
