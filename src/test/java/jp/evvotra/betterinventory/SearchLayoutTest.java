/*
 * Checks the search field. Matching slots get a green outline and the rest are dimmed, and a blank
 * query shows neither. The creative search tab keeps its own text entry. The inventory screen
 * places the mod's controls compactly, while other creative tabs show none of them.
 */
package jp.evvotra.betterinventory;

import java.util.List;

import jp.evvotra.betterinventory.client.BetterInventorySearchAccess;

import net.minecraft.class_481;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SearchLayoutTest extends HostTest {
    @Test
    void searchOutlinesMatchingSlotsAndDimsTheOthers() {
        run("open chest", "give container 0 minecraft:oak_log 1", "give container 1 minecraft:stone 1", "give container 2 minecraft:dark_oak_planks 1", "click 310 40");
        " OAK ".chars().forEach(c -> client.type((char) c));
        List<String> frame = frame();
        // Chest slots sit 18 px apart from x 133, so outlines at 132 and 168 frame slots 0 and 2
        // one pixel outside; oak_log and dark_oak_planks match despite the spaces and capitals.
        assertTrue(frame.contains("border 132 53 18x18 #FF52FF73") && frame.contains("border 168 53 18x18 #FF52FF73"), frame::toString);
        // Stone in slot 1 is dimmed over its 16x16 area, as is a slot lower down at y 179.
        assertTrue(frame.contains("fill 151 54 16x16 #A0000000") && frame.contains("fill 133 179 16x16 #A0000000"), frame::toString);
        assertFalse(frame.contains("fill 133 54 16x16 #A0000000"));

        // Only spaces remain in the query, and that clears every outline and dim.
        run("key backspace", "key backspace", "key backspace", "key backspace", "type  ");
        assertTrue(frame().stream().noneMatch(call -> call.endsWith("#A0000000") || call.endsWith("#FF52FF73")));
    }

    @Test
    void creativeInventoryTabTypesIntoTheFieldAndKeepsTheChatKey() {
        run("open creative", "click 250 88", "type ab", "key t");
        assertTrue(((class_481) client.field_1755).method_47424());
        // The field still reads ab after the t key.
        assertTrue(frame().contains("text 247 88 #FFE0E0E0 shadow \"ab\""));
    }

    @Test
    void inventoryUsesTheCompactSpotsAndOtherCreativeTabsShowNothingOfTheMod() {
        run("open inventory");
        List<String> frame = frame();
        // The panel is at (125, 37); the recipe book button moves beside the controls, drawn 2 px left.
        for (String call : List.of("fill 151 103 48x12 #FF000000", "text 265 103 #FFFFFFFF \"S\"", "text 284 103 #FFA0A0A0 \"P\"",
                "border 240 98 18x18 #FFB55555", "texture 219 98 20x18 minecraft:textures/gui/recipe_button.png")) {
            assertTrue(frame.contains(call), call + " in " + frame);
        }

        // With the apple on the cursor, none of these clicks may draw, focus or take anything of
        // the mod.
        run("open creative-tab", "give player 0 minecraft:apple 1", "click 127 166", "click 250 88", "click 250 60");
        assertTrue(frame().stream().noneMatch(call -> call.endsWith("\"Search\"") || call.endsWith("\"S\"") || call.contains("#FFB55555")));
        assertFalse(((BetterInventorySearchAccess) client.field_1755).betterinventory$isSearchFocused());
        assertEquals("1 minecraft:apple", handler().method_34255().toString(), "the hidden trash took nothing");
    }
}
