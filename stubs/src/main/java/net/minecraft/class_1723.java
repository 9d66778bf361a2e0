// Stand-in for Minecraft's PlayerScreenHandler (class_1723): result, 2x2 grid, armor, main, hotbar, off hand.
package net.minecraft;

public class class_1723 extends class_1729 {
    public class_1723(class_1661 inventory) {
        super(0, 154, 28, 2, 98, 18);
        for (int i = 0; i < 4; i++) {
            method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        }
        addPlayerSlots(inventory, 8, 84);
        method_7621(new class_1735(inventory, 40, 77, 62));
    }
}
