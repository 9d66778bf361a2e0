// Stand-in for Minecraft's RecipeBookResults (class_513): remembers the last recipe clicked.
package net.minecraft;

public class class_513 {
    class_1860<?> lastClickedRecipe;

    public class_1860<?> method_2631() {
        return lastClickedRecipe;
    }
}
