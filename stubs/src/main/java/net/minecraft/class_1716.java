// Stand-in for Minecraft's Generic3x3ContainerScreenHandler (class_1716): a dispenser.
package net.minecraft;

public class class_1716 extends class_1703 {
    public class_1716(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(syncId);
        // No size check here, unlike Minecraft's handler, which requires 9 stacks.
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(inventory, i, 62 + (i % 3) * 18, 17 + (i / 3) * 18));
        }
        addPlayerSlots(playerInventory, 8, 84);
    }
}
