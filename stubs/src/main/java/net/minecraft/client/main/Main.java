// The start of the stand-in game: the client starts, then each line of standard input is one action of the player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import mezz.jei.gui.recipes.RecipesGui;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1716;
import net.minecraft.class_1722;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_479;
import net.minecraft.class_481;
import net.minecraft.class_490;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private Main() {
    }

    /**
     * Unlike Minecraft's client entry point, which reads its launch options from args, this one
     * ignores args. After the client starts, each input line that is neither blank nor starts with
     * # is echoed after "> " and followed by whatever run returns for it, until standard input
     * ends.
     */
    public static void main(String[] args) throws IOException {
        class_310.method_1551().start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.print("> " + line + "\n" + run(line));
            }
        }
    }

    /** Carries out one action; returns what it prints. A wrong line gives a short error and the game goes on. */
    public static String run(String line) {
        try {
            return execute(line.trim().split("\\s+"));
        } catch (RuntimeException | InterruptedException e) {
            return "error: " + e.getMessage() + "\n";
        }
    }

    private static String execute(String[] words) throws InterruptedException {
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.method_1576();
        List<String> flags = Arrays.asList(words);
        switch (words[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(class_7923.item(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 1);
                if (words.length > 5) {
                    stack.method_7980(new class_2487(String.join(" ", Arrays.copyOfRange(words, 5, words.length))));
                }
                switch (words[1]) {
                    case "player" -> server.player.method_31548().method_5447(Integer.parseInt(words[2]), stack);
                    case "container" -> server.player.field_7512.field_7761.get(Integer.parseInt(words[2])).method_48931(stack);
                    default -> throw new IllegalArgumentException("give player|container <slot> <item id> [count] [nbt text]");
                }
            }
            case "recipe" -> {
                class_2371<class_1856> ingredients = class_2371.method_10211();
                for (String ingredient : Arrays.copyOfRange(words, 4, words.length)) {
                    ingredients.add(class_1856.method_8101(Arrays.stream(ingredient.split("\\|")).map(id -> new class_1799(class_7923.item(id), 1)).toArray(class_1799[]::new)));
                }
                class_1799 output = new class_1799(class_7923.item(words[2]), Integer.parseInt(words[3]));
                server.recipeManager.add(new class_1867(class_2960.method_12829(words[1]), output, ingredients));
            }
            case "open" -> {
                client.method_1507(null);
                client.method_1507(open(client, server, words[1]));
            }
            case "close" -> client.method_1507(null);
            case "click" -> client.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    flags.contains("right") ? GLFW.GLFW_MOUSE_BUTTON_RIGHT : GLFW.GLFW_MOUSE_BUTTON_LEFT, flags.contains("ctrl"), flags.contains("shift"));
            case "move" -> client.move(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "type" -> String.join(" ", Arrays.copyOfRange(words, 1, words.length)).chars().forEach(c -> client.type((char) c));
            case "key" -> client.key(switch (words[1]) {
                case "escape" -> GLFW.GLFW_KEY_ESCAPE;
                case "enter" -> GLFW.GLFW_KEY_ENTER;
                case "backspace" -> GLFW.GLFW_KEY_BACKSPACE;
                default -> {
                    if (!words[1].matches("[a-zA-Z]")) {
                        throw new IllegalArgumentException("key <letter>|escape|enter|backspace");
                    }
                    yield GLFW.GLFW_KEY_A + words[1].toUpperCase(Locale.ROOT).charAt(0) - 'A';
                }
            });
            case "frame" -> {
                return String.join("\n", client.render().calls) + "\n";
            }
            case "show" -> {
                StringBuilder out = new StringBuilder();
                class_1703 handler = client.field_1724.field_7512;
                for (class_1735 slot : handler.field_7761) {
                    if (slot.method_7681()) {
                        out.append("slot ").append(slot.field_7874).append(": ").append(slot.method_7677()).append('\n');
                    }
                }
                return out.append("cursor: ").append(handler.method_34255()).append('\n').toString();
            }
            case "wait" -> Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
            default -> throw new IllegalArgumentException("unknown action " + words[0]);
        }
        return "";
    }

    private static class_437 open(class_310 client, MinecraftServer server, String kind) {
        class_1661 inventory = server.player.method_31548();
        return switch (kind) {
            case "chest" -> container(client, new class_1707(server.nextSyncId(), inventory, new class_1277(27), 3), "Chest", 168);
            case "dispenser" -> container(client, new class_1716(server.nextSyncId(), inventory, new class_1277(9)), "Dispenser", 166);
            case "hopper" -> container(client, new class_1722(server.nextSyncId(), inventory, new class_1277(5)), "Hopper", 133);
            case "shulker" -> container(client, new class_1733(server.nextSyncId(), inventory, new class_1277(27)), "Shulker Box", 166);
            case "crafting" -> new class_479(share(client, new class_1714(server.nextSyncId(), inventory)), inventory, class_2561.method_43470("Crafting"));
            case "inventory" -> new class_490(client.field_1724);
            case "creative", "creative-tab" -> new class_481(client.field_1724, kind.equals("creative"));
            case "jei" -> {
                List<Object> recipes = new ArrayList<>(server.recipeManager.method_8126());
                recipes.add("jei:fuel (not a vanilla recipe)");
                yield new RecipesGui(recipes);
            }
            default -> throw new IllegalArgumentException("open chest|dispenser|hopper|shulker|inventory|crafting|creative|creative-tab|jei");
        };
    }

    private static class_437 container(class_310 client, class_1703 handler, String title, int backgroundHeight) {
        return new class_476(share(client, handler), client.field_1724.method_31548(), class_2561.method_43470(title), backgroundHeight);
    }

    /** A container opens on the server, and the client shares its handler. */
    private static <T extends class_1703> T share(class_310 client, T handler) {
        client.method_1576().openHandler(handler);
        client.field_1724.field_7512 = handler;
        return handler;
    }
}
