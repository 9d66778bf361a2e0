/*
 * Draws the pinned recipe as a panel at the top right of the HUD each frame. The panel shows the
 * output icon and name, then one cell per ingredient group from RecipeRequirements. Each cell has
 * a green or red border and an owned/required count. Requirements are recalculated on every frame,
 * so the panel follows inventory changes as they happen.
 */
package jp.evvotra.betterinventory.client;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class PinnedRecipeHudRenderer {
    /**
     * Wide enough for three 35-pixel cells starting 3 pixels in: 3 + 3 * 35 = 108.
     */
    private static final int PANEL_WIDTH = 110;

    private PinnedRecipeHudRenderer() {
    }

    public static void register() {
        HudRenderCallback.EVENT.register(PinnedRecipeHudRenderer::render);
    }

    private static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn when field_1724 or field_1687 is null, when field_1755 is set, or when
        // field_1842 is true.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1755 != null || client.field_1690.field_1842) {
            return;
        }

        Optional<? extends class_1860<?>> pinnedRecipe = RecipePinManager.getInstance().getPinnedRecipe(client);
        if (pinnedRecipe.isEmpty()) {
            return;
        }

        class_1860<?> recipe = pinnedRecipe.get();
        class_1799 output = recipe.method_8110(client.field_1687.method_30349()).method_7972();
        // Counts use field_7498, so items in that handler's crafting grid are included.
        List<RecipeRequirements.Requirement> requirements = RecipeRequirements.calculate(client, client.field_1724.field_7498, recipe);
        // Keeps a 6-pixel margin from the right edge; with a method_4486 of 480, x is 480 - 110 -
        // 6 = 364.
        int panelX = client.method_22683().method_4486() - PANEL_WIDTH - 6;
        int panelY = 6;
        int panelHeight = panelHeight(requirements.size());

        context.method_25294(panelX, panelY, panelX + PANEL_WIDTH, panelY + panelHeight, 0xD8101010);
        context.method_49601(panelX, panelY, PANEL_WIDTH, panelHeight, 0xFF6E92D6);
        context.method_51439(client.field_1772, class_2561.method_43471("betterinventory.recipe.pinned"), panelX + 5, panelY + 5, 0xFFAFC9FF, false);

        context.method_51427(output, panelX + 5, panelY + 18);
        context.method_51431(client.field_1772, output, panelX + 5, panelY + 18);
        // The name is trimmed to PANEL_WIDTH - 29 = 81 pixels, so it fits to the right of the icon
        // drawn at +5.
        String outputName = client.field_1772.method_27523(output.method_7964().getString(), PANEL_WIDTH - 29);
        context.method_51433(client.field_1772, outputName, panelX + 25, panelY + 23, 0xFFFFFFFF, false);

        // Requirements are laid out in a grid of three cells per row
        for (int i = 0; i < requirements.size(); i++) {
            RecipeRequirements.Requirement requirement = requirements.get(i);
            // Column is i % 3 and row is i / 3; for example, i = 4 gives column 1, row 1, so cellX
            // = panelX + 38 and cellY = panelY + 66.
            int cellX = panelX + 3 + (i % 3) * 35;
            int cellY = panelY + 39 + (i / 3) * 27;
            int borderColor = requirement.satisfied() ? 0xFF55B96C : 0xFFD65C5C;
            context.method_25294(cellX, cellY, cellX + 34, cellY + 25, 0xE0292929);
            context.method_49601(cellX, cellY, 34, 25, borderColor);
            context.method_51427(requirement.displayStack(), cellX + 9, cellY + 1);
            String count = requirement.owned() + "/" + requirement.required();
            // Centers the count text inside the 34-pixel cell using its measured width.
            int countX = cellX + (34 - client.field_1772.method_1727(count)) / 2;
            context.method_51433(client.field_1772, count, countX, cellY + 16, requirement.satisfied() ? 0xFF7CDE8D : 0xFFFF7777, true);
        }
    }

    /**
     * Rows are the requirement count divided by three, rounded up, with a minimum of one. Four
     * requirements give 2 rows and 43 + 54 = 97; zero give 1 row and 70, which leaves room below
     * the header.
     */
    private static int panelHeight(int requirementCount) {
        int rows = Math.max(1, (requirementCount + 2) / 3);
        return 43 + rows * 27;
    }
}
