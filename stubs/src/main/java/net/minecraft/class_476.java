// Stand-in for Minecraft's GenericContainerScreen (class_476), used here for the chest, dispenser, hopper and shulker box alike.
package net.minecraft;

public class class_476 extends class_465<class_1703> {
    public class_476(class_1703 handler, class_1661 inventory, class_2561 title, int backgroundHeight) {
        super(handler, inventory, title);
        field_2779 = backgroundHeight;
    }
}
