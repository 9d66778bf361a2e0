/*
 * Checks the trash. Deleting the cursor stack can be undone with a right click. Nine stacks are
 * kept and restored newest first, only onto an empty cursor. Unknown action ids are ignored, and
 * the client turns the remaining time into whole seconds.
 */
package jp.evvotra.betterinventory;

import java.util.ArrayList;
import java.util.List;

import jp.evvotra.betterinventory.client.TrashClientState;
import jp.evvotra.betterinventory.trash.TrashManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TrashTest extends HostTest {
    @Test
    void trashDeletesTheCursorStackAndRightClickRestoresIt() {
        // Player slot 9 is slot 27 on the chest screen, so the first click picks up the 5 apples
        // and the second drops them in the trash.
        run("give player 9 minecraft:apple 5", "open chest", "click 134 122", "click 310 130");
        assertEquals(class_1799.field_8037, handler().method_34255());
        List<String> frame = frame();
        assertTrue(frame.contains("item 309 126 minecraft:apple"), frame::toString);
        // While something can be restored the label is a pink countdown, 30 seconds right after a
        // delete.
        assertTrue(frame.contains("text 332 130 #FFFFAAAA \"30s left\""), frame::toString);

        run("click 310 130 right");
        assertEquals("5 minecraft:apple", handler().method_34255().toString());
        assertTrue(frame().contains("text 332 130 #FFFFFFFF \"Trash\""));
    }

    @Test
    void aTenthDeleteDropsTheOldestAndRestoreWaitsForAnEmptyCursor() {
        class_3222 player = client.method_1576().player;
        for (int i = 0; i < 10; i++) {
            player.field_7512.method_34254(new class_1799(class_7923.item("test:item_" + i), 1));
            TrashManager.handle(player, player.field_7512, TrashManager.Action.DELETE);
        }
        player.field_7512.method_34254(new class_1799(class_7923.item("minecraft:stone"), 1));
        // The cursor holds stone, so restoring leaves it and takes nothing from the trash.
        TrashManager.handle(player, player.field_7512, TrashManager.Action.RESTORE);
        assertEquals("1 minecraft:stone", player.field_7512.method_34255().toString());

        List<String> restored = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Empties the cursor before each restore; the stack restored last time is only read,
            // then dropped.
            player.field_7512.method_34254(class_1799.field_8037);
            TrashManager.handle(player, player.field_7512, TrashManager.Action.RESTORE);
            restored.add(player.field_7512.method_34255().toString());
        }
        // Newest first; item_0, the oldest of ten, was dropped, so the tenth restore gives empty.
        assertEquals("[1 test:item_9, 1 test:item_8, 1 test:item_7, 1 test:item_6, 1 test:item_5, 1 test:item_4, 1 test:item_3, "
                + "1 test:item_2, 1 test:item_1, empty]", restored.toString());
    }

    @Test
    void unknownActionsAreIgnoredAndTheClientGetsTheNewestStack() {
        // Apples are trashed, then the dirt from player slot 10 is picked up.
        run("give player 9 minecraft:apple 5", "give player 10 minecraft:dirt 2", "open chest", "click 134 122", "click 310 130", "click 152 122");
        // 7 is no action, so the dirt stays on the cursor.
        sendTrashAction(7);
        assertEquals("2 minecraft:dirt", handler().method_34255().toString());

        sendTrashAction(TrashManager.Action.DELETE.id());
        assertEquals("2 minecraft:dirt", TrashClientState.getRecoverableStack().toString());
        // The client now holds the dirt, the latest delete, with a full 30 seconds.
        assertEquals(30, TrashClientState.getRemainingSeconds());
    }

    @Test
    void clientSecondsRoundUpAndAnEmptyStackReadsZero() {
        TrashClientState.update(new class_1799(class_7923.item("minecraft:apple"), 1), 21);
        // 21 rounds up to 2 seconds rather than down to 1.
        assertEquals(2, TrashClientState.getRemainingSeconds());
        TrashClientState.update(class_1799.field_8037, 600);
        // An empty stack reads 0 even with 600 given.
        assertEquals(0, TrashClientState.getRemainingSeconds());
    }

    private void sendTrashAction(int actionId) {
        // Body: the handler's sync id, then one byte for the action.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(handler().field_7763);
        buf.writeByte(actionId);
        ClientPlayNetworking.send(BetterInventoryMod.TRASH_ACTION_PACKET, buf);
    }
}
