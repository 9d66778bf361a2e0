// Stand-in for Minecraft's ClientPlayerEntity (class_746): shows overlay messages on the action bar.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_634 field_3944 = new class_634();

    public class_746(class_1661 inventory, class_1723 playerScreenHandler) {
        super(inventory, playerScreenHandler);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().showActionBar(message);
    }
}
