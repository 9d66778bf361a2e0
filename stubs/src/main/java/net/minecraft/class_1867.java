// Stand-in for Minecraft's ShapelessRecipe (class_1867): an id, an output and its ingredients.
package net.minecraft;

public class class_1867 implements class_1860<class_1263> {
    private final class_2960 id;
    private final class_1799 output;
    private final class_2371<class_1856> ingredients;

    /**
     * Vanilla's constructor also takes a group and a crafting category.
     */
    public class_1867(class_2960 id, class_1799 output, class_2371<class_1856> ingredients) {
        this.id = id;
        this.output = output;
        this.ingredients = ingredients;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return ingredients;
    }
}
