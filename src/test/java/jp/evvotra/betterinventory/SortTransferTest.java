/*
 * Checks sorting and bulk moves on a chest screen: the container and player sort buttons, the
 * ctrl-shift click that moves every matching stack from the clicked side, and the sort order. It
 * also checks that a refused slot, a stale sync id or a packet naming no sortable container leave
 * everything as it was.
 */
package jp.evvotra.betterinventory;

import jp.evvotra.betterinventory.inventory.InventoryOperations;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SortTransferTest extends HostTest {
    @Test
    void containerSortButtonMergesSplitsAndOrders() {
        run("open chest", "give container 0 minecraft:stone 50", "give container 3 minecraft:dirt 10", "give container 5 minecraft:stone 50",
                "give container 9 minecraft:stone 50", "give container 2 minecraft:dirt 5", "click 310 60");
        // Dirt 10 + 5 merges to 15, stone 150 splits into 64, 64 and 22, and dirt comes before
        // stone.
        assertEquals("15 minecraft:dirt, 64 minecraft:stone, 64 minecraft:stone, 22 minecraft:stone, empty", slots(0, 5));
    }

    @Test
    void playerSortButtonOrdersTheMainSlotsAndLeavesTheHotbar() {
        // After 27 chest slots, player main slots start at 27 and the hotbar at 54, so player slot
        // 0 is slot 54 here and stays put.
        run("give player 0 minecraft:stone 5", "give player 20 minecraft:stone 10", "give player 35 minecraft:dirt 3", "open chest", "click 370 60");
        assertEquals("3 minecraft:dirt, 10 minecraft:stone, empty", slots(27, 30));
        assertEquals("5 minecraft:stone", slots(54, 55));
    }

    @Test
    void ctrlShiftClickMovesEveryMatchingStackOfTheClickedSideOnly() {
        run("open chest", "give container 0 minecraft:stone 10", "give container 4 minecraft:stone 20", "give container 1 minecraft:dirt 5",
                "give player 9 minecraft:stone 7", "click 134 55 ctrl shift");
        assertEquals("empty, 5 minecraft:dirt, empty, empty, empty", slots(0, 5));
        // The chest's 10 + 20 stone joins the player's 7 in player slot 9, here slot 27, giving
        // 37; the dirt stays.
        assertEquals("37 minecraft:stone, empty", slots(27, 29));

        run("give container 0 minecraft:stone 1", "give player 12 minecraft:stone 2", "click 134 122 ctrl shift");
        assertEquals("40 minecraft:stone, 5 minecraft:dirt", slots(0, 2));
        // Clicking the player side sends 37 + 2 stone onto the chest's 1, giving 40 in slot 0.
        assertEquals("empty, empty, empty, empty", slots(27, 31));
    }

    @Test
    void sortOrdersByNamespacePathThenNbt() {
        run("open chest", "give container 0 zoo:apple 1", "give container 1 minecraft:stone 2 {b:1}", "give container 2 minecraft:stone 3 {a:1}",
                "give container 3 minecraft:apple 4", "click 310 60");
        // Counts only tell the stacks apart: namespace comes first, so zoo:apple is last, and the
        // two stone stacks differ only in NBT.
        assertEquals("4 minecraft:apple, 3 minecraft:stone {a:1}, 2 minecraft:stone {b:1}, 1 zoo:apple", slots(0, 4));
    }

    @Test
    void nothingMovesWhenOneSlotRefuses() {
        run("open chest", "give container 1 minecraft:stone 1", "give container 2 minecraft:dirt 1");
        class_1735 slot = handler().field_7761.get(0);
        // A copy of slot 0 that answers false to method_7674.
        handler().field_7761.set(0, new class_1735(slot.field_7871, 0, slot.field_7873, slot.field_7872) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }
        });
        InventoryOperations.sort(client.method_1576().player, handler(), true);
        // Nothing moves, even though slots 1 and 2 alone could be sorted.
        assertEquals("empty, 1 minecraft:stone, 1 minecraft:dirt", slots(0, 3));
    }

    @Test
    void staleOrUnsortablePacketsChangeNothing() {
        run("open chest");
        int staleSyncId = handler().field_7763;
        run("open chest", "give container 1 minecraft:stone 1", "give container 2 minecraft:dirt 1");
        // The second chest has a new sync id, so the first chest's id must be ignored.
        sendSort(staleSyncId, true);
        assertEquals("empty, 1 minecraft:stone, 1 minecraft:dirt", slots(0, 3));

        run("close", "give player 10 minecraft:stone 1", "give player 11 minecraft:dirt 1", "open inventory");
        // Sync id 0 is the player's own inventory handler, which has no container to sort; its
        // main slots keep their indices 9 to 35 here.
        sendSort(0, true);
        assertEquals("empty, 1 minecraft:stone, 1 minecraft:dirt", slots(9, 12));
    }

    /**
     * Body: the handler's sync id, then true for the container side.
     */
    private static void sendSort(int syncId, boolean container) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(syncId);
        buf.writeBoolean(container);
        ClientPlayNetworking.send(BetterInventoryMod.SORT_PACKET, buf);
    }
}
