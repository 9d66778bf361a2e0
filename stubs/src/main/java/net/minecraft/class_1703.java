// Stand-in for Minecraft's ScreenHandler (class_1703): slots, the cursor stack and slot clicks.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** The player's 27 main slots from (x, y) and the hotbar 58 px lower, as every handler lays them out. */
    protected void addPlayerSlots(class_1661 inventory, int x, int y) {
        for (int i = 9; i < 36; i++) {
            method_7621(new class_1735(inventory, i, x + (i % 9) * 18, y + (i / 9 - 1) * 18));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(inventory, i, x + i * 18, y + 58));
        }
    }

    /** True while this handler is the one the player has open. */
    public boolean method_7597(class_1657 player) {
        return player.field_7512 == this;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /** Client and server share the handler, so there is nothing to send. */
    public void method_7623() {
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            quickMove(slot, player);
        } else if (slot.method_7674(player) && (cursorStack.method_7960() || slot.method_7680(cursorStack))) {
            class_1799 taken = slot.method_7677();
            slot.method_48931(cursorStack);
            cursorStack = taken;
        }
    }

    /** Moves the slot's stack to the other side: first onto equal stacks, then into empty slots. */
    private void quickMove(class_1735 from, class_1657 player) {
        class_1799 moving = from.method_7677().method_7972();
        if (moving.method_7960() || !from.method_7674(player)) {
            return;
        }
        boolean fromPlayer = from.field_7871 == player.method_31548();
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (class_1735 to : field_7761) {
                class_1799 present = to.method_7677();
                if (moving.method_7960() || (to.field_7871 == player.method_31548()) == fromPlayer || !to.method_7680(moving)
                        || (intoEmpty ? !present.method_7960() : present.method_7960() || !class_1799.method_31577(present, moving))) {
                    continue;
                }
                class_1799 target = intoEmpty ? moving.method_46651(0) : present;
                int moved = Math.min(moving.method_7947(), target.method_7914() - target.method_7947());
                target.method_7933(moved);
                moving.method_7934(moved);
                to.method_48931(target);
            }
        }
        from.method_48931(moving.method_7960() ? class_1799.field_8037 : moving);
    }
}
