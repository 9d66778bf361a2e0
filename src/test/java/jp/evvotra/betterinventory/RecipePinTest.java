/*
 * Checks recipe pinning end to end. It covers pinning a recipe-book choice with the button,
 * pinning from the JEI screen with P, toggling and saving the pin file, and forgetting a broken or
 * unknown saved pin. It also checks how the HUD counts what the player owns. Each test registers
 * recipes with host actions, then reads back the pin manager, the pin file and the calls drawn in
 * the next frame.
 */
package jp.evvotra.betterinventory;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import jp.evvotra.betterinventory.client.RecipePinManager;
import jp.evvotra.betterinventory.client.RecipeRequirements;

import mezz.jei.gui.recipes.RecipesGui;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1860;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RecipePinTest extends HostTest {
    /**
     * Host action: recipe id, output item and count, then one ingredient per word, where a|b lists
     * items any of which will do; this table needs four planks and one coal or charcoal.
     */
    private static final String TABLE = "recipe minecraft:crafting_table minecraft:crafting_table 1 "
            + "minecraft:oak_planks minecraft:oak_planks minecraft:oak_planks minecraft:oak_planks minecraft:coal|minecraft:charcoal";
    private static final String TORCH = "recipe minecraft:torch minecraft:torch 4 minecraft:coal|minecraft:charcoal minecraft:stick";
    /**
     * One shared manager; HostTest deletes the pin file and reloads it before every test, so no
     * pin carries over.
     */
    private final RecipePinManager pins = RecipePinManager.getInstance();

    @Test
    void recipeBookSelectionIsPinnedByThePinButtonAndSaved() throws Exception {
        // Opening the book moves the panel to x = 202; the first recipe sits at (65, 68).
        run(TABLE, TORCH, "open inventory", "click 225 100", "click 70 75", "click 360 100");
        assertTrue(Files.readString(PIN_FILE).contains("\"pinnedRecipe\": \"minecraft:crafting_table\""));
        assertTrue(frame().contains("tooltip 360 100 \"Unpin recipe\""));
        // Reloading from the saved file must give back the same pin, so the button both pinned and
        // wrote it.
        pins.load();
        assertTrue(pins.isSelectedRecipePinned());
    }

    @Test
    void hudShowsThePinnedRecipeWithWhatThePlayerOwns() {
        // Player slot 9 gets 3 planks and slot 40 one charcoal, so the HUD shows 3/4 in red and
        // 1/1 in green.
        run(TABLE, "give player 9 minecraft:oak_planks 3", "give player 40 minecraft:charcoal 1");
        pins.pin(recipe("minecraft:crafting_table"));
        List<String> frame = frame();
        for (String call : List.of("item 316 24 minecraft:crafting_table", "border 314 45 34x25 #FFD65C5C", "text 322 61 #FFFF7777 shadow \"3/4\"",
                "border 349 45 34x25 #FF55B96C", "text 357 61 #FF7CDE8D shadow \"1/1\"")) {
            assertTrue(frame.contains(call), call + " in " + frame);
        }
    }

    @Test
    void jeiKeyPinsTheRecipeUnderTheMouse() {
        // JEI rows start at y 20, step 34 and are 30 high, so y 60 falls in the second row, 54 to
        // 84.
        run(TABLE, TORCH, "open jei", "move 200 60", "key p");
        assertEquals("minecraft:torch", pins.getPinnedRecipe(client).orElseThrow().method_8114().toString());
        // "Pinned Torch" has 12 letters, so the message is expected at x (427 − 72) / 2 = 177.
        assertTrue(frame().contains(actionBar("Pinned Torch")));
    }

    @Test
    void togglePinPinsTheSelectionUnpinsOtherwiseAndAlwaysSaves() throws Exception {
        // With nothing selected the toggle still writes the file, holding an empty pin.
        pins.togglePin();
        assertEquals("{\n  \"pinnedRecipe\": \"\"\n}", Files.readString(PIN_FILE));
        run(TORCH);
        pins.select(recipe("minecraft:torch"));
        pins.togglePin();
        assertTrue(Files.readString(PIN_FILE).contains("minecraft:torch"));
        pins.togglePin();
        assertFalse(pins.hasPinnedRecipe());
        assertTrue(Files.readString(PIN_FILE).contains("\"\""));
    }

    @Test
    void aMissingBrokenOrUnknownPinIsForgotten() throws Exception {
        Files.writeString(PIN_FILE, "{ broken");
        pins.load();
        // Unreadable JSON leaves neither a pin nor a selection, and load does not throw.
        assertFalse(pins.hasPinnedRecipe() || pins.hasSelection());

        Files.writeString(PIN_FILE, "{\"pinnedRecipe\": \"minecraft:gone\"}");
        pins.load();
        // No recipe has this id; after the lookup the pin is gone from memory and the file holds
        // the empty pin again.
        assertTrue(pins.getPinnedRecipe(client).isEmpty());
        assertFalse(pins.hasPinnedRecipe());
        assertTrue(Files.readString(PIN_FILE).contains("\"\""));
    }

    @Test
    void requirementsMergeEqualItemSetsAndCountGridCursorAndPlayerOnce() {
        run("recipe test:mix minecraft:chest 1 minecraft:oak_planks minecraft:coal|minecraft:charcoal minecraft:charcoal|minecraft:coal",
                "give player 9 minecraft:oak_planks 3", "give player 40 minecraft:oak_planks 1", "open crafting",
                "give container 1 minecraft:oak_planks 2", "give container 2 minecraft:charcoal 1", "click 134 122");
        // 6/1 is 3 + 1 planks given to the player plus 2 in the grid, each counted once wherever
        // the click leaves them; 1/2 is one charcoal against the two merged coal-or-charcoal
        // ingredients.
        String counts = RecipeRequirements.calculate(client, handler(), recipe("test:mix")).stream()
                .map(requirement -> requirement.owned() + "/" + requirement.required()).collect(Collectors.joining(" "));
        assertEquals("6/1 1/2", counts);
    }

    @Test
    void jeiTellsOfNoOrUnsupportedRecipesAndOfBrokenInternalsOnce() throws Exception {
        // The first row, y 20 to 50, holds something that is no vanilla recipe; y 200 is under no
        // row.
        run("open jei", "move 200 30", "key p");
        assertTrue(frame().contains(actionBar("This recipe can't be pinned")));
        run("move 200 200", "key p");
        assertTrue(frame().contains(actionBar("No recipe under the mouse")));

        pressPinOnBrokenInternals();
        assertTrue(frame().contains(actionBar("JEI pinning is not compatible with this JEI version")));
        // Once the incompatibility message has been shown, a second broken press adds none, so the
        // bar keeps this key press's message.
        run("open jei", "key p");
        pressPinOnBrokenInternals();
        assertTrue(frame().contains(actionBar("No recipe under the mouse")));
    }

    /** JEI's entries no longer have recipeLayout(); the key event is fired as the game fires it, then the screen closes. */
    private void pressPinOnBrokenInternals() throws ReflectiveOperationException {
        class_437 screen = client.field_1755;
        Field layoutsField = RecipesGui.class.getDeclaredField("layouts");
        layoutsField.setAccessible(true);
        Object layouts = layoutsField.get(screen);
        Field entries = layouts.getClass().getDeclaredField("recipeLayoutsWithButtons");
        entries.setAccessible(true);
        entries.set(layouts, List.of(new Object()));
        ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, GLFW.GLFW_KEY_P, 0, 0);
        // Render casts each entry to LayoutWithButtons, so the screen is closed before a frame
        // draws the plain Object.
        run("close");
    }

    private class_1860<?> recipe(String id) {
        // Splits the id at its colon into namespace and path; an unknown id fails the test through
        // orElseThrow.
        return client.field_1687.method_8433().method_8130(new class_2960(id.split(":")[0], id.split(":")[1])).orElseThrow();
    }
}
