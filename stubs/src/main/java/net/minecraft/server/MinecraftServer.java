// Stand-in for Minecraft's integrated server: one player, the recipes and the open containers, on the client's thread.
package net.minecraft.server;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1863;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_1863 recipeManager = new class_1863();
    public final class_3222 player;
    private int syncId;

    public MinecraftServer(class_1661 inventory, class_1723 playerScreenHandler) {
        player = new class_3222(inventory, playerScreenHandler);
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** The next syncId for a container, 1 to 100 as in the game. */
    public int nextSyncId() {
        syncId = syncId % 100 + 1;
        return syncId;
    }

    public void openHandler(class_1703 handler) {
        player.field_7512 = handler;
    }
}
