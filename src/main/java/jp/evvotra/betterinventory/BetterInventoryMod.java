/*
 * Handles three client requests on the server: sort, transfer matching and trash action. Each
 * receiver reads the menu sync id and its arguments from the packet buffer, then schedules the
 * work on the server thread. The work runs only if the player still has that same handler open.
 * The four packet identifiers are public so the client side uses the same ones; this file
 * registers receivers for the first three only.
 */
package jp.evvotra.betterinventory;

import jp.evvotra.betterinventory.inventory.InventoryOperations;
import jp.evvotra.betterinventory.trash.TrashManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class BetterInventoryMod implements ModInitializer {
    public static final String MOD_ID = "betterinventory";

    /**
     * Each identifier is built by id(), so all four share the MOD_ID namespace and must match what
     * the client uses.
     */
    public static final class_2960 SORT_PACKET = id("sort");
    public static final class_2960 TRANSFER_MATCHING_PACKET = id("transfer_matching");
    public static final class_2960 TRASH_ACTION_PACKET = id("trash_action");
    public static final class_2960 TRASH_STATE_PACKET = id("trash_state");

    @Override
    public void onInitialize() {
        ServerPlayNetworking.registerGlobalReceiver(SORT_PACKET, (server, player, ignored, buf, responseSender) -> {
            // All fields are read before server.execute, so the deferred lambda captures plain
            // values rather than the buffer.
            int syncId = buf.method_10816();
            boolean container = buf.readBoolean();
            server.execute(() -> {
                // The sync id check drops requests aimed at a screen the player has since closed
                // or replaced, so sort never runs on a different menu.
                if (isCurrentHandler(player, syncId)) {
                    InventoryOperations.sort(player, player.field_7512, container);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(TRANSFER_MATCHING_PACKET, (server, player, ignored, buf, responseSender) -> {
            int syncId = buf.method_10816();
            int sourceSlot = buf.method_10816();
            server.execute(() -> {
                if (isCurrentHandler(player, syncId)) {
                    InventoryOperations.transferMatching(player, player.field_7512, sourceSlot);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(TRASH_ACTION_PACKET, (server, player, ignored, buf, responseSender) -> {
            int syncId = buf.method_10816();
            // The action arrives as one unsigned byte (0 to 255) and is mapped to an action by
            // TrashManager.Action.fromId.
            int actionId = buf.readUnsignedByte();
            server.execute(() -> {
                if (isCurrentHandler(player, syncId)) {
                    TrashManager.handle(player, player.field_7512, TrashManager.Action.fromId(actionId));
                }
            });
        });
    }

    /**
     * True only when field_7512 is non-null, its field_7763 equals the sync id sent by the client,
     * and its method_7597 check accepts the player.
     */
    private static boolean isCurrentHandler(class_3222 player, int syncId) {
        class_1703 handler = player.field_7512;
        return handler != null && handler.field_7763 == syncId && handler.method_7597(player);
    }

    /**
     * Pairs MOD_ID with the given path; for example, id("sort") combines "betterinventory" with
     * "sort".
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
