/*
 * Sorts or moves the contents of a handler's slots in place. hasSortableContainer limits this to
 * four handler types. sort gathers one side's slots and builds merged copies of their stacks with
 * compact. It orders those copies with STACK_COMPARATOR, checks every placement, and then rewrites
 * the slots. transferMatching clicks every slot on the clicked slot's side whose stack matches it.
 * Both operations finish with handler.method_7623().
 */
package jp.evvotra.betterinventory.inventory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1716;
import net.minecraft.class_1722;
import net.minecraft.class_1733;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class InventoryOperations {
    /**
     * Orders by the two parts of the identifier from class_7923.field_41178.method_10221, then by
     * the method_7964 string, then by the method_7969 string (null compared as an empty string),
     * then by method_7947 descending so that a larger stack precedes an otherwise equal one.
     */
    private static final Comparator<class_1799> STACK_COMPARATOR = Comparator
            .comparing((class_1799 stack) -> class_7923.field_41178.method_10221(stack.method_7909()).method_12836())
            .thenComparing(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832())
            .thenComparing(stack -> stack.method_7964().getString())
            .thenComparing(stack -> stack.method_7969() == null ? "" : stack.method_7969().toString())
            .thenComparing(Comparator.comparingInt(class_1799::method_7947).reversed());

    private InventoryOperations() {
    }

    /**
     * A false result makes transferMatching, and sort with container set, return without touching
     * anything.
     */
    public static boolean hasSortableContainer(class_1703 handler) {
        return handler instanceof class_1707
                || handler instanceof class_1716
                || handler instanceof class_1722
                || handler instanceof class_1733;
    }

    /**
     * With container set, every slot not backed by player.method_31548() is sorted. Otherwise only
     * the player's slots with method_34266 from class_1661.method_7368() up to 35 are sorted.
     */
    public static void sort(class_3222 player, class_1703 handler, boolean container) {
        if (container && !hasSortableContainer(handler)) {
            return;
        }

        List<class_1735> targetSlots = new ArrayList<>();
        class_1661 playerInventory = player.method_31548();
        for (class_1735 slot : handler.field_7761) {
            if (container) {
                if (slot.field_7871 != playerInventory) {
                    targetSlots.add(slot);
                }
            } else if (slot.field_7871 == playerInventory
                    && slot.method_34266() >= class_1661.method_7368()
                    && slot.method_34266() < 36) {
                targetSlots.add(slot);
            }
        }

        // Nothing is changed unless there are at least two slots and every slot passes
        // method_7674.
        if (targetSlots.size() < 2 || targetSlots.stream().anyMatch(slot -> !slot.method_7674(player))) {
            return;
        }

        List<class_1799> compacted = compact(targetSlots);
        // A stack whose count exceeds method_7914 splits into several, so the result can outnumber
        // the slots and would not fit.
        if (compacted.size() > targetSlots.size()) {
            return;
        }
        // Every placement is checked with method_7680 before anything is written, so a rejection
        // leaves all slots untouched.
        for (int i = 0; i < compacted.size(); i++) {
            if (!targetSlots.get(i).method_7680(compacted.get(i))) {
                return;
            }
        }

        // Clearing every slot first leaves the trailing slots at field_8037 once the shorter
        // compacted list is written to the front.
        for (class_1735 slot : targetSlots) {
            slot.method_48931(class_1799.field_8037);
        }
        for (int i = 0; i < compacted.size(); i++) {
            targetSlots.get(i).method_48931(compacted.get(i));
        }
        handler.method_7623();
    }

    /**
     * Works on method_7972 copies, so no slot changes here. Each copy first tops up earlier stacks
     * accepted by method_31577, up to method_7914. With a limit of 64 and two slots of 40, the
     * second moves 24 to make 64 and leaves 16, giving [64, 16].
     */
    private static List<class_1799> compact(List<class_1735> slots) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1735 slot : slots) {
            class_1799 incoming = slot.method_7677().method_7972();
            if (incoming.method_7960()) {
                continue;
            }
            for (class_1799 existing : stacks) {
                if (!class_1799.method_31577(existing, incoming)) {
                    continue;
                }
                int moved = Math.min(incoming.method_7947(), existing.method_7914() - existing.method_7947());
                existing.method_7933(moved);
                incoming.method_7934(moved);
                if (incoming.method_7960()) {
                    break;
                }
            }
            // Any remainder becomes new stacks of at most method_7914 each.
            while (!incoming.method_7960()) {
                int count = Math.min(incoming.method_7947(), incoming.method_7914());
                stacks.add(incoming.method_46651(count));
                incoming.method_7934(count);
            }
        }
        stacks.sort(STACK_COMPARATOR);
        return stacks;
    }

    public static void transferMatching(class_3222 player, class_1703 handler, int slotId) {
        if (!hasSortableContainer(handler) || slotId < 0 || slotId >= handler.field_7761.size()) {
            return;
        }

        class_1735 clicked = handler.field_7761.get(slotId);
        if (!clicked.method_7681() || !clicked.method_7674(player)) {
            return;
        }

        // Copied so that the clicks below cannot alter the stack that matches are compared
        // against.
        class_1799 target = clicked.method_7677().method_7972();
        boolean fromPlayer = clicked.field_7871 == player.method_31548();
        // Indices are gathered before any click, so the set reflects the state at the start.
        List<Integer> matchingSlots = new ArrayList<>();
        for (class_1735 slot : handler.field_7761) {
            // Only slots on the same side as the clicked one (player inventory or not) qualify.
            if (((slot.field_7871 == player.method_31548()) == fromPlayer)
                    && slot.method_7681()
                    && slot.method_7674(player)
                    && class_1799.method_7984(slot.method_7677(), target)) {
                matchingSlots.add(slot.field_7874);
            }
        }

        for (int matchingSlot : matchingSlots) {
            class_1735 slot = handler.field_7761.get(matchingSlot);
            // Re-checked because earlier clicks in this loop may have changed the slot.
            if (slot.method_7681() && class_1799.method_7984(slot.method_7677(), target)) {
                // Each match gets a method_7593 click with button 0 and class_1713.field_7794.
                handler.method_7593(matchingSlot, 0, class_1713.field_7794, player);
            }
        }
        handler.method_7623();
    }
}
