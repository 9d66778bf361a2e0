// Stand-in for Minecraft's PlayerEntity (class_1657): an inventory and the open handler.
package net.minecraft;

public abstract class class_1657 {
    public final class_1723 field_7498;
    public class_1703 field_7512;
    private final class_1661 inventory;

    protected class_1657(class_1661 inventory, class_1723 playerScreenHandler) {
        this.inventory = inventory;
        this.field_7498 = playerScreenHandler;
        this.field_7512 = playerScreenHandler;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }
}
