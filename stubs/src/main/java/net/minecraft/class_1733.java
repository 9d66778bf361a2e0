// Stand-in for Minecraft's ShulkerBoxScreenHandler (class_1733): 27 slots.
package net.minecraft;

public class class_1733 extends class_1703 {
    public class_1733(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(syncId);
        // No size check here, unlike Minecraft's handler, which requires 27 stacks.
        for (int i = 0; i < 27; i++) {
            method_7621(new class_1735(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        addPlayerSlots(playerInventory, 8, 84);
    }
}
