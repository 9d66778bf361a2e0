// Stand-in for Minecraft's Item (class_1792): a stack limit and a display name.
package net.minecraft;

public class class_1792 {
    private final int maxCount;
    private final String name;

    public class_1792(int maxCount, String name) {
        this.maxCount = maxCount;
        this.name = name;
    }

    public int method_7882() {
        return maxCount;
    }

    public String getName() {
        return name;
    }
}
