// Stand-in for JEI's recipe screen: a column of recipe layouts, each reporting the mouse over its own area.
package mezz.jei.gui.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class RecipesGui extends class_437 {
    private final Layouts layouts = new Layouts();

    /** Shows the given recipes: vanilla ones, and any other object as a recipe that isn't one. */
    public RecipesGui(List<?> recipes) {
        super(class_2561.method_43470("Recipes"));
        for (Object recipe : recipes) {
            int y = 20 + layouts.recipeLayoutsWithButtons.size() * 34;
            layouts.recipeLayoutsWithButtons.add(new LayoutWithButtons(new Layout(recipe, 133, y)));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (LayoutWithButtons entry : layouts.recipeLayoutsWithButtons) {
            Layout layout = entry.recipeLayout();
            // Unlike JEI, which draws each recipe category's own background, slots and
            // ingredients, this stub draws only a 160x30 border, the output icon and the recipe id
            // or text.
            context.method_49601(layout.x, layout.y, 160, 30, layout.isMouseOver(mouseX, mouseY) ? 0xFFFFFFFF : 0xFF8B8B8B);
            if (layout.recipe instanceof class_1860<?> recipe) {
                class_1799 output = recipe.method_8110(null);
                context.method_51427(output, layout.x + 7, layout.y + 7);
                context.method_51433(field_22793, recipe.method_8114().toString(), layout.x + 28, layout.y + 11, 0xFF404040, false);
            } else {
                context.method_51433(field_22793, String.valueOf(layout.recipe), layout.x + 28, layout.y + 11, 0xFF404040, false);
            }
        }
    }

    public static class Layouts {
        private final List<LayoutWithButtons> recipeLayoutsWithButtons = new ArrayList<>();
    }

    public record LayoutWithButtons(Layout recipeLayout) {
    }

    public static class Layout {
        private final Object recipe;
        private final int x;
        private final int y;

        Layout(Object recipe, int x, int y) {
            this.recipe = recipe;
            this.x = x;
            this.y = y;
        }

        public boolean isMouseOver(double mouseX, double mouseY) {
            return mouseX >= x && mouseX < x + 160 && mouseY >= y && mouseY < y + 30;
        }

        public Object getRecipe() {
            return recipe;
        }
    }
}
