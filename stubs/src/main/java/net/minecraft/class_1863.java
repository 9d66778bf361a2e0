// Stand-in for Minecraft's RecipeManager (class_1863): the world's recipes by id.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

    public Optional<? extends class_1860<?>> method_8130(class_2960 id) {
        return Optional.ofNullable(recipes.get(id));
    }

    public Collection<class_1860<?>> method_8126() {
        return recipes.values();
    }

    /**
     * Not in vanilla; a recipe with a taken id replaces the old one.
     */
    public void add(class_1860<?> recipe) {
        recipes.put(recipe.method_8114(), recipe);
    }
}
