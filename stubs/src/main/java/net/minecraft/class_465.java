// Stand-in for Minecraft's HandledScreen (class_465): a handler's slots on a panel; clicks pick up or quick-move.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    protected class_1735 field_2787;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
        super.method_25394(context, mouseX, mouseY, delta);
        // Slots are drawn relative to the panel, as in the game.
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0.0F);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7682()) {
                method_2385(context, slot);
                if (slotAt(mouseX, mouseY) == slot) {
                    field_2787 = slot;
                }
            }
        }
        // Only the title is drawn; Minecraft also draws the player inventory's title.
        context.method_51439(field_22793, field_22785, 8, 6, 0xFF404040, false);
        context.method_51448().method_22909();
        class_1799 cursor = field_2797.method_34255();
        context.method_51427(cursor, mouseX - 8, mouseY - 8);
        context.method_51431(field_22793, cursor, mouseX - 8, mouseY - 8);
    }

    private void method_2385(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        context.method_51431(field_22793, slot.method_7677(), slot.field_7873, slot.field_7872);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        class_1735 slot = slotAt(mouseX, mouseY);
        // A click off every slot does nothing here; Minecraft throws the cursor stack when the
        // click is outside the panel.
        if (slot == null) {
            return false;
        }
        // Only pickup and shift quick-move exist here; dragging, double-click collection, number
        // keys and middle click are not handled.
        class_1713 action = method_25442() ? class_1713.field_7794 : class_1713.field_7790;
        field_2797.method_7593(slot.field_7874, button, action, field_22787.field_1724);
        return true;
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873;
            double y = mouseY - field_2800 - slot.field_7872;
            if (slot.method_7682() && x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }
}
