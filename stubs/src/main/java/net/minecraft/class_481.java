// Stand-in for Minecraft's CreativeInventoryScreen (class_481): the inventory tab and the search tab.
package net.minecraft;

public class class_481 extends class_465<class_481.class_483> {
    private boolean inventoryTab;

    public class_481(class_746 player, boolean inventoryTab) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470("Creative"));
        // The creative handler stays on the client, as in the game.
        player.field_7512 = field_2797;
        this.inventoryTab = inventoryTab;
        field_2792 = 195;
        field_2779 = 136;
    }

    public boolean method_47424() {
        return inventoryTab;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51433(field_22793, inventoryTab ? "tab: Survival Inventory" : "tab: Search Items", field_2776, field_2800 - 12, 0xFFFFFFFF, false);
    }

    /** Only the search tab takes typed characters. */
    @Override
    public boolean method_25400(char character, int modifiers) {
        return !inventoryTab && super.method_25400(character, modifiers);
    }

    /** The chat key switches to the search tab. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (inventoryTab && field_22787.field_1690.field_1890.method_1417(keyCode, scanCode)) {
            inventoryTab = false;
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** The creative handler: the player's main and hotbar slots, syncId 0. */
    public static class class_483 extends class_1703 {
        public class_483(class_1657 player) {
            super(0);
            addPlayerSlots(player.method_31548(), 9, 54);
        }
    }
}
