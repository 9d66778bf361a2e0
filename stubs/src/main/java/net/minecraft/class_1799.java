// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and optional nbt.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_7923.AIR, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_7923.AIR || count <= 0;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        // Shares the nbt object, where Minecraft copies it.
        copy.nbt = nbt;
        return copy;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_7923.AIR : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return item.method_7882();
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public class_2561 method_7964() {
        // Gives the item's literal name, where Minecraft uses a custom name from nbt or the
        // translated item name.
        return class_2561.method_43470(method_7909().getName());
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static boolean method_31577(class_1799 stack, class_1799 other) {
        return stack.method_7909() == other.method_7909() && Objects.equals(stack.nbt, other.nbt);
    }

    public static boolean method_7984(class_1799 stack, class_1799 other) {
        return stack.method_7909() == other.method_7909();
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item) + (nbt == null ? "" : " " + nbt);
    }
}
