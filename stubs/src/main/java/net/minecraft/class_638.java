// Stand-in for Minecraft's ClientWorld (class_638): the recipes and registries the client sees.
package net.minecraft;

public class class_638 {
    private static final class_5455 REGISTRIES = new class_5455() {
    };
    private final class_1863 recipeManager;

    public class_638(class_1863 recipeManager) {
        this.recipeManager = recipeManager;
    }

    public class_5455 method_30349() {
        return REGISTRIES;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }
}
