// Stand-in for what Minecraft's InventoryScreen and CraftingScreen share: a recipe book and the 20x18 button that opens it.
package net.minecraft;

public abstract class RecipeBookScreen<T extends class_1729> extends class_465<T> {
    private static final class_2960 BUTTON_TEXTURE = new class_2960("minecraft", "textures/gui/recipe_button.png");
    private final class_507 recipeBook = new class_507();
    private final int buttonX;
    private final int buttonY;

    protected RecipeBookScreen(T handler, class_1661 inventory, class_2561 title, int buttonX, int buttonY) {
        super(handler, inventory, title);
        this.buttonX = buttonX;
        this.buttonY = buttonY;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        recipeBook.initialize(field_22789, field_22790);
        field_2776 = recipeBook.findLeftEdge(field_22789, field_2792);
        // Unlike vanilla, which also registers the recipe book as a selectable child and narrows
        // the layout below 379 scaled pixels, this stub does neither.
        method_37063(new class_344(field_2776 + buttonX, field_22790 / 2 + buttonY, 20, 18, BUTTON_TEXTURE, button -> {
            recipeBook.toggleOpen();
            field_2776 = recipeBook.findLeftEdge(field_22789, field_2792);
            button.method_48229(field_2776 + buttonX, field_22790 / 2 + buttonY);
        }));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        recipeBook.method_25394(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (recipeBook.method_25402(mouseX, mouseY, button)) {
            method_25395(recipeBook);
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
