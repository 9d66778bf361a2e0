/*
 * Turns a recipe into the list of requirements the HUD draws. Ingredients are grouped by the set
 * of items they accept, and each group records how many slots need it. Each group is then given an
 * owned count and a display stack. Owned counts sum matching stacks in the inventory lists, the
 * handler's method_34255 stack and the crafting grid inputs. Groups are counted independently, so
 * one stack can count toward two groups that both accept it.
 */
package jp.evvotra.betterinventory.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_310;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class RecipeRequirements {
    private RecipeRequirements() {
    }

    public static List<Requirement> calculate(class_310 client, class_1703 handler, class_1860<?> recipe) {
        // Ingredients accepting the same set of items are merged into one requirement
        Map<String, IngredientGroup> groups = new LinkedHashMap<>();
        for (class_1856 ingredient : recipe.method_8117()) {
            // Ingredients failing method_8103 or with no matching stacks add no requirement;
            // skipping them also keeps matches[0] in chooseDisplayStack in range.
            if (ingredient.method_8103() || ingredient.method_8105().length == 0) {
                continue;
            }
            // The signature is the registry ids of the matching items, deduplicated, sorted and
            // joined with "|", so two ingredients accepting the same items in a different order
            // get the same key.
            String signature = Arrays.stream(ingredient.method_8105())
                    .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString())
                    .distinct()
                    .sorted()
                    .collect(Collectors.joining("|"));
            // LinkedHashMap keeps the order of first appearance and keeps the first ingredient as
            // the group's representative; for example, three identical ingredient slots give
            // required = 3.
            groups.computeIfAbsent(signature, ignored -> new IngredientGroup(ingredient)).required++;
        }

        List<Requirement> requirements = new ArrayList<>();
        for (IngredientGroup group : groups.values()) {
            int owned = countOwned(client, handler, group.ingredient);
            class_1799 display = chooseDisplayStack(client, group.ingredient);
            requirements.add(new Requirement(display, group.required, owned));
        }
        return requirements;
    }

    /**
     * Returns 0 when field_1724 is null; otherwise it sums the counts of every stack the
     * ingredient's method_8093 accepts.
     */
    private static int countOwned(class_310 client, class_1703 handler, class_1856 ingredient) {
        if (client.field_1724 == null) {
            return 0;
        }
        int count = 0;
        var inventory = client.field_1724.method_31548();
        for (class_1799 stack : inventory.field_7547) {
            if (ingredient.method_8093(stack)) {
                count += stack.method_7947();
            }
        }
        for (class_1799 stack : inventory.field_7544) {
            if (ingredient.method_8093(stack)) {
                count += stack.method_7947();
            }
        }
        if (ingredient.method_8093(handler.method_34255())) {
            count += handler.method_34255().method_7947();
        }
        // Also count items already placed in the crafting grid
        if (handler instanceof class_1714 || handler instanceof class_1723) {
            int resultSlot = 0;
            // Slots run from 0 to inputEnd, exclusive, and slot 0 is skipped as the result. That
            // leaves slots 1 to 9 for class_1714 and 1 to 4 for class_1723. Slots backed by the
            // player inventory are skipped so they are not counted twice with the list loops
            // above.
            int inputEnd = handler instanceof class_1714 ? 10 : 5;
            for (int i = 0; i < Math.min(inputEnd, handler.field_7761.size()); i++) {
                class_1735 slot = handler.field_7761.get(i);
                if (i == resultSlot || slot.field_7871 == inventory) {
                    continue;
                }
                if (ingredient.method_8093(slot.method_7677())) {
                    count += slot.method_7677().method_7947();
                }
            }
        }
        return count;
    }

    /**
     * Prefers the first matching item found in field_7547, so the icon shows something the player
     * holds; otherwise it falls back to the first match. calculate guarantees at least one match
     * exists.
     */
    private static class_1799 chooseDisplayStack(class_310 client, class_1856 ingredient) {
        class_1799[] matches = ingredient.method_8105();
        if (client.field_1724 != null) {
            for (class_1799 candidate : matches) {
                for (class_1799 owned : client.field_1724.method_31548().field_7547) {
                    if (!owned.method_7960() && owned.method_31574(candidate.method_7909())) {
                        return candidate.method_7972();
                    }
                }
            }
        }
        return matches[0].method_7972();
    }

    @Environment(EnvType.CLIENT)
    private static final class IngredientGroup {
        private final class_1856 ingredient;
        private int required;

        private IngredientGroup(class_1856 ingredient) {
            this.ingredient = ingredient;
        }
    }

    @Environment(EnvType.CLIENT)
    public record Requirement(class_1799 displayStack, int required, int owned) {
        public int missing() {
            return Math.max(0, required - owned);
        }

        public boolean satisfied() {
            return owned >= required;
        }
    }
}
