// Stand-in for Minecraft's AbstractRecipeScreenHandler (class_1729): a result slot and a crafting grid.
package net.minecraft;

public abstract class class_1729 extends class_1703 {
    protected class_1729(int syncId, int resultX, int resultY, int gridSize, int gridX, int gridY) {
        super(syncId);
        method_7621(new class_1735(new class_1277(1), 0, resultX, resultY));
        class_1277 grid = new class_1277(gridSize * gridSize);
        for (int i = 0; i < gridSize * gridSize; i++) {
            method_7621(new class_1735(grid, i, gridX + (i % gridSize) * 18, gridY + (i / gridSize) * 18));
        }
    }
}
