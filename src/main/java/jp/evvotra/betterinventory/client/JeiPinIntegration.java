/*
 * Lets the player pin the JEI recipe under the cursor by pressing a key. After any screen
 * initializes, its class name is compared with JEI's recipes GUI, and only a match gets a key
 * listener. On the pin key, the cursor is converted to GUI coordinates and JEI's private fields
 * and methods are walked reflectively to find the hovered layout. A class_1860 result is then
 * handed to RecipePinManager.pin. The outcome goes to the action bar, and any reflective or
 * runtime failure shows a compatibility message the first time only.
 */
package jp.evvotra.betterinventory.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class JeiPinIntegration {
    /**
     * Matching by class name keeps this class free of any compile-time reference to JEI types.
     */
    private static final String JEI_RECIPES_GUI = "mezz.jei.gui.recipes.RecipesGui";
    /**
     * Registered in the static initializer, so the binding exists once this class loads; it
     * defaults to the P key.
     */
    private static final class_304 PIN_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.betterinventory.pin_jei_recipe",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_P,
            "key.categories.betterinventory"
    ));
    /**
     * Set on the first failure; nothing here clears it, so later failures stay silent.
     */
    private static boolean compatibilityErrorShown;

    private JeiPinIntegration() {
    }

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            if (!JEI_RECIPES_GUI.equals(screen.getClass().getName())) {
                return;
            }
            // The listener is attached to this specific screen instance, so it only fires while a
            // JEI recipes screen is open.
            ScreenKeyboardEvents.afterKeyPress(screen).register((currentScreen, key, scanCode, modifiers) -> {
                if (PIN_KEY.method_1417(key, scanCode)) {
                    pinHoveredRecipe(client, currentScreen);
                }
            });
        });
    }

    private static void pinHoveredRecipe(class_310 client, class_437 screen) {
        // Convert the raw cursor position into scaled GUI coordinates
        double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
        // If method_4486 gives 480 and method_4480 gives 1920, a raw x of 960 becomes 960 * 480 /
        // 1920 = 240; y is scaled the same way.
        double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();
        try {
            Optional<Object> hoveredRecipe = findHoveredRecipe(screen, mouseX, mouseY);
            if (hoveredRecipe.isEmpty()) {
                showActionBar(client, class_2561.method_43471("betterinventory.jei.no_recipe"));
                return;
            }
            Object recipeHolder = hoveredRecipe.get();
            // Only class_1860 instances can be pinned; any other recipe object JEI returns gets
            // the unsupported-recipe message.
            if (recipeHolder instanceof class_1860<?> recipe) {
                RecipePinManager.getInstance().pin(recipe);
                // Without a loaded field_1687 the output is empty, and the name then falls back to
                // the recipe id string.
                class_1799 output = client.field_1687 == null ? class_1799.field_8037 : recipe.method_8110(client.field_1687.method_30349());
                class_2561 displayName = output.method_7960() ? class_2561.method_43470(recipe.method_8114().toString()) : output.method_7964();
                showActionBar(client, class_2561.method_43469("betterinventory.jei.pinned", displayName));
            } else {
                showActionBar(client, class_2561.method_43471("betterinventory.jei.unsupported_recipe"));
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            if (!compatibilityErrorShown) {
                compatibilityErrorShown = true;
                showActionBar(client, class_2561.method_43471("betterinventory.jei.compatibility_error"));
            }
        }
    }

    // JEI internals are not part of its API, so they are accessed reflectively
    private static Optional<Object> findHoveredRecipe(class_437 screen, double mouseX, double mouseY) throws ReflectiveOperationException {
        Field layoutsField = findField(screen.getClass(), "layouts");
        Object layouts = layoutsField.get(screen);
        if (layouts == null) {
            return Optional.empty();
        }
        Field recipeLayoutsField = findField(layouts.getClass(), "recipeLayoutsWithButtons");
        Object value = recipeLayoutsField.get(layouts);
        if (!(value instanceof Iterable<?> entries)) {
            return Optional.empty();
        }
        for (Object entry : entries) {
            if (entry == null) {
                continue;
            }
            Method recipeLayoutMethod = entry.getClass().getMethod("recipeLayout");
            Object recipeLayout = recipeLayoutMethod.invoke(entry);
            if (recipeLayout == null) {
                continue;
            }
            Method isMouseOverMethod = recipeLayout.getClass().getMethod("isMouseOver", double.class, double.class);
            Object isMouseOver = isMouseOverMethod.invoke(recipeLayout, mouseX, mouseY);
            if (Boolean.TRUE.equals(isMouseOver)) {
                Method getRecipeMethod = recipeLayout.getClass().getMethod("getRecipe");
                // ofNullable turns a null getRecipe() result into the "no recipe" message instead
                // of an exception.
                return Optional.ofNullable(getRecipeMethod.invoke(recipeLayout));
            }
        }
        return Optional.empty();
    }

    /**
     * Climbs the superclass chain because getDeclaredField sees only fields declared on that exact
     * class. The nearest declaration wins, and NoSuchFieldException is thrown once the chain is
     * exhausted.
     */
    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        Class<?> current = type;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void showActionBar(class_310 client, class_2561 message) {
        // Without field_1724 there is nowhere to show the message, so it is dropped.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(message, true);
        }
    }
}
