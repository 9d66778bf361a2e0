// Stand-in for Minecraft's Slot (class_1735): one index of an inventory at a position in a screen.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    public int field_7874;
    public final int field_7873;
    public final int field_7872;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public void method_48931(class_1799 stack) {
        // Only stores the stack, where Minecraft's Slot then also calls markDirty.
        field_7871.method_5447(index, stack);
    }

    public int method_34266() {
        return index;
    }

    public boolean method_7682() {
        return true;
    }
}
