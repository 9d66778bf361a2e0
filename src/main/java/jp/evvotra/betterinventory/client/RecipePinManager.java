/*
 * Singleton that tracks a selected recipe id and a pinned recipe id. Only the pin is persisted, as
 * pretty-printed JSON in the config directory, where an empty string means nothing is pinned. load
 * restores both ids from the file. pin, togglePin and the removal of a vanished recipe in
 * getPinnedRecipe rewrite the file, while select does not. I/O and parse errors are swallowed,
 * leaving the in-memory state as it is.
 */
package jp.evvotra.betterinventory.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1860;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class RecipePinManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final RecipePinManager INSTANCE = new RecipePinManager();

    private final Path configPath = FabricLoader.getInstance().getConfigDir().resolve("betterinventory-pinned-recipe.json");
    private class_2960 selectedRecipeId;
    private class_2960 pinnedRecipeId;

    private RecipePinManager() {
    }

    public static RecipePinManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears both ids first, so a missing, empty or malformed file leaves nothing selected or
     * pinned.
     */
    public void load() {
        selectedRecipeId = null;
        pinnedRecipeId = null;
        if (!Files.isRegularFile(configPath)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(configPath)) {
            StoredData data = GSON.fromJson(reader, StoredData.class);
            // Gson returns null for an empty file; a JSON null for pinnedRecipe would throw here
            // and be swallowed below.
            if (data != null && !data.pinnedRecipe.isEmpty()) {
                pinnedRecipeId = class_2960.method_12829(data.pinnedRecipe);
                selectedRecipeId = pinnedRecipeId;
            }
        } catch (Exception ignored) {
        }
    }

    public void select(class_1860<?> recipe) {
        selectedRecipeId = recipe.method_8114();
    }

    public void pin(class_1860<?> recipe) {
        selectedRecipeId = recipe.method_8114();
        pinnedRecipeId = recipe.method_8114();
        save();
    }

    /**
     * Cases: selected A with pinned B pins A; selected A with pinned A unpins; nothing selected
     * with B pinned unpins; nothing selected or pinned changes nothing. The file is saved in every
     * case.
     */
    public void togglePin() {
        if (selectedRecipeId != null && !selectedRecipeId.equals(pinnedRecipeId)) {
            pinnedRecipeId = selectedRecipeId;
        } else if (pinnedRecipeId != null) {
            pinnedRecipeId = null;
        } else if (selectedRecipeId != null) {
            pinnedRecipeId = selectedRecipeId;
        }
        save();
    }

    public boolean hasSelection() {
        return selectedRecipeId != null;
    }

    public boolean hasPinnedRecipe() {
        return pinnedRecipeId != null;
    }

    public boolean isSelectedRecipePinned() {
        return selectedRecipeId != null && selectedRecipeId.equals(pinnedRecipeId);
    }

    /**
     * With no field_1687 this returns empty but keeps the id, so the pin survives until a world is
     * available to look it up.
     */
    public Optional<? extends class_1860<?>> getPinnedRecipe(class_310 client) {
        if (pinnedRecipeId == null || client.field_1687 == null) {
            return Optional.empty();
        }
        Optional<? extends class_1860<?>> recipe = client.field_1687.method_8433().method_8130(pinnedRecipeId);
        // Forget a pinned recipe that no longer exists
        if (recipe.isEmpty()) {
            // The HUD calls this every frame, but once the id is cleared the lookup stops, so the
            // file is rewritten only once.
            pinnedRecipeId = null;
            save();
        }
        return recipe;
    }

    /**
     * Creates the config directory if needed and writes "" when nothing is pinned, which load
     * reads back as no pin.
     */
    private void save() {
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(new StoredData(pinnedRecipeId == null ? "" : pinnedRecipeId.toString()), writer);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Gson uses the no-argument constructor, so a file lacking pinnedRecipe keeps the default "".
     */
    @Environment(EnvType.CLIENT)
    private static final class StoredData {
        private String pinnedRecipe = "";

        private StoredData() {
        }

        private StoredData(String pinnedRecipe) {
            this.pinnedRecipe = pinnedRecipe;
        }
    }
}
