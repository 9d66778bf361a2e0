// Stand-in for Minecraft's Ingredient (class_1856): accepts any of its items.
package net.minecraft;

import java.util.Arrays;

public class class_1856 {
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8101(class_1799... stacks) {
        return new class_1856(stacks);
    }

    public boolean method_8103() {
        return stacks.length == 0;
    }

    public class_1799[] method_8105() {
        return stacks;
    }

    public boolean method_8093(class_1799 stack) {
        // An empty stack never matches here, where Minecraft's empty ingredient matches one.
        return stack != null && !stack.method_7960() && Arrays.stream(stacks).anyMatch(candidate -> candidate.method_31574(stack.method_7909()));
    }
}
