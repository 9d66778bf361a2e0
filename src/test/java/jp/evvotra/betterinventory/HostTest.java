package jp.evvotra.betterinventory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import jp.evvotra.betterinventory.client.RecipePinManager;

import net.minecraft.class_1703;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Each test joins a new world in the stand-in game and plays the player's part with the start's
 * own actions, so the mod runs as the game joins it: entrypoints, packets and applied mixins.
 */
abstract class HostTest {
    static final Path PIN_FILE = Path.of("config", "betterinventory-pinned-recipe.json");
    final class_310 client = class_310.method_1551();

    @BeforeEach
    void joinNewWorld() throws IOException {
        Files.createDirectories(PIN_FILE.getParent());
        Files.deleteIfExists(PIN_FILE);
        client.start();
        RecipePinManager.getInstance().load();
    }

    static void run(String... actions) {
        for (String action : actions) {
            String output = Main.run(action);
            assertFalse(output.startsWith("error"), action + ": " + output);
        }
    }

    List<String> frame() {
        return client.render().calls;
    }

    /** The text the action bar draws in a frame. */
    static String actionBar(String message) {
        return "text " + (427 - message.length() * 6) / 2 + " 172 #FFFFFFFF shadow \"" + message + "\"";
    }

    class_1703 handler() {
        return client.field_1724.field_7512;
    }

    String slots(int from, int to) {
        return handler().field_7761.subList(from, to).stream().map(slot -> slot.method_7677().toString()).collect(Collectors.joining(", "));
    }
}
