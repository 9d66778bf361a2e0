// Stand-in for Minecraft's CraftingScreenHandler (class_1714): result, 3x3 grid, main, hotbar.
package net.minecraft;

public class class_1714 extends class_1729 {
    public class_1714(int syncId, class_1661 playerInventory) {
        super(syncId, 124, 35, 3, 30, 17);
        addPlayerSlots(playerInventory, 8, 84);
    }
}
