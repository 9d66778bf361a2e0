// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the integrated server's player.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();

    public class_3222(class_1661 inventory, class_1723 playerScreenHandler) {
        super(inventory, playerScreenHandler);
    }
}
