// Stand-in for Minecraft's Recipe (class_1860).
package net.minecraft;

public interface class_1860<C extends class_1263> {
    class_1799 method_8110(class_5455 registryManager);

    class_2960 method_8114();

    class_2371<class_1856> method_8117();
}
