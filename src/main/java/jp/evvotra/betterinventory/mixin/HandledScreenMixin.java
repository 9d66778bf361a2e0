/*
 * Adds a search box, two sort buttons, a recipe-pin button and a trash box to class_465 screens,
 * and hooks their slot drawing and mouse clicks. The widgets are created once when method_25426
 * finishes. At the start of each method_25394 call they are repositioned and shown or hidden, and
 * the trash is drawn at its end. Sort, transfer and trash actions are sent as packets through
 * ClientPlayNetworking, each starting with field_7763 of field_2797. The trash's recoverable stack
 * and countdown are read from TrashClientState. The layout depends on whether field_2797 is
 * class_1723 or class_1714, or whether the screen is class_481 with method_47424 true; a class_481
 * screen where that is false hides everything.
 */
package jp.evvotra.betterinventory.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.evvotra.betterinventory.BetterInventoryMod;
import jp.evvotra.betterinventory.client.BetterInventorySearchAccess;
import jp.evvotra.betterinventory.client.PixelLetterButtonWidget;
import jp.evvotra.betterinventory.client.RecipePinManager;
import jp.evvotra.betterinventory.client.TexturedButtonRenderOffset;
import jp.evvotra.betterinventory.client.TrashClientState;
import jp.evvotra.betterinventory.inventory.InventoryOperations;
import jp.evvotra.betterinventory.trash.TrashManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1723;
import net.minecraft.class_1729;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_344;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_7919;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends class_437 so the injected code can call inherited members such as method_37063 and
 * field_22793; the two interface methods at the end let other code ask whether the search box has
 * focus and pass typed characters to it.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 implements BetterInventorySearchAccess {
    /**
     * Added to field_2776 in railX, so the rail starts 6 px past field_2776 + field_2792.
     */
    @Shadow
    protected int field_2792;

    @Shadow
    protected int field_2779;

    /**
     * Horizontal origin: slotAt subtracts it from mouse X, so slot coordinates and most control
     * offsets below are relative to it.
     */
    @Shadow
    protected int field_2776;

    /**
     * Vertical counterpart of field_2776; the rows of the rail (search, sort, pin, trash) are
     * offsets from it.
     */
    @Shadow
    protected int field_2800;

    /**
     * Its field_7763 goes into every packet this mixin sends, and its runtime type picks the
     * layout.
     */
    @Shadow
    protected class_1703 field_2797;

    @Shadow
    @Nullable
    protected class_1735 field_2787;

    /**
     * Null until addControls runs, which is why the render, highlight and focus paths check it
     * before use.
     */
    @Unique
    private class_342 betterinventory$search;

    @Unique
    private class_4185 betterinventory$sortContainer;

    @Unique
    private class_4185 betterinventory$sortPlayer;

    @Unique
    private class_4185 betterinventory$pinRecipe;

    /**
     * Holds the pin state (0, 1 or 2) whose label was last applied; -1 matches none of them, so
     * the first full updateVisibility pass sets the label and tooltip.
     */
    @Unique
    private int betterinventory$pinButtonState = -1;

    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs after the base method_25426, so the screen's origin is already set; positions chosen
     * here are only the rail defaults, and updateControlPositions replaces them before each frame.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void betterinventory$addControls(CallbackInfo ci) {
        int railX = betterinventory$railX();
        // The search box is 110 wide and 12 tall at the top of the rail; the sort row sits 21 px
        // below it and the pin button 65 px below.
        betterinventory$search = this.method_37063(new class_342(
                this.field_22793,
                railX,
                this.field_2800,
                110,
                12,
                class_2561.method_43471("betterinventory.search")
        ));
        betterinventory$search.method_47404(class_2561.method_43471("betterinventory.search"));
        betterinventory$search.method_1880(64);

        betterinventory$sortContainer = this.method_37063(class_4185.method_46430(class_2561.method_43470("C S"), button -> {
            betterinventory$sendSort(true);
        }).method_46434(railX, this.field_2800 + 21, 54, 18)
                .method_46436(class_7919.method_47407(class_2561.method_43471("betterinventory.sort_container")))
                .method_46431());

        // Placed 56 px right of the rail: the 54 px container-sort button plus a 2 px gap.
        betterinventory$sortPlayer = this.method_37063(new PixelLetterButtonWidget(
                railX + 56,
                this.field_2800 + 21,
                54,
                18,
                class_2561.method_43470("I S"),
                button -> betterinventory$sendSort(false)
        ));
        betterinventory$sortPlayer.method_47400(class_7919.method_47407(class_2561.method_43471("betterinventory.sort_player")));

        // Starts with the select label; updateVisibility replaces label and tooltip on the first
        // frame because pinButtonState starts at -1.
        betterinventory$pinRecipe = this.method_37063(new PixelLetterButtonWidget(
                railX,
                this.field_2800 + 65,
                110,
                18,
                class_2561.method_43471("betterinventory.recipe.select"),
                button -> RecipePinManager.getInstance().togglePin()
        ));
        betterinventory$pinRecipe.method_47400(class_7919.method_47407(class_2561.method_43471("betterinventory.recipe.pin")));

        betterinventory$updateVisibility();
        // Sends a SYNC trash action for this menu id as soon as the screen opens.
        betterinventory$sendTrashAction(TrashManager.Action.SYNC);
    }

    /**
     * Injected at HEAD so positions and visibility follow the current tab and origin before the
     * widgets are drawn in the same frame.
     */
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void betterinventory$beforeRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        betterinventory$updateControlPositions();
        betterinventory$updateVisibility();
    }

    /**
     * At TAIL, so the trash box and its tooltip are drawn over the rest of the screen.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void betterinventory$afterRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        betterinventory$renderTrash(context, mouseX, mouseY);
    }

    /**
     * Called after each slot is drawn: with a non-blank query, matching stacks get an 18×18
     * outline starting one pixel outside the 16×16 slot, and every other slot, empty ones
     * included, gets a dark fill over its 16×16 area.
     */
    @Inject(method = "method_2385", at = @At("TAIL"))
    private void betterinventory$highlightSearch(class_332 context, class_1735 slot, CallbackInfo ci) {
        // Creative tabs other than the inventory tab hide the search box, so their slots are left
        // undimmed.
        if (betterinventory$isCreativeScreen() && !betterinventory$isCreativeInventoryTab()) {
            return;
        }
        if (betterinventory$search == null || betterinventory$search.method_1882().isBlank()) {
            return;
        }

        class_1799 stack = slot.method_7677();
        // Strip and Locale.ROOT lowercasing make the match case-insensitive and independent of the
        // default locale; for example " Stone " becomes "stone".
        String query = betterinventory$search.method_1882().strip().toLowerCase(Locale.ROOT);
        // Matches when either the stack's method_7964 text or its class_7923.field_41178 id string
        // contains the query; an empty stack never matches.
        boolean matches = !stack.method_7960()
                && (stack.method_7964().getString().toLowerCase(Locale.ROOT).contains(query)
                || class_7923.field_41178.method_10221(stack.method_7909()).toString().toLowerCase(Locale.ROOT).contains(query));

        if (matches) {
            context.method_49601(slot.field_7873 - 1, slot.field_7872 - 1, 18, 18, 0xFF52FF73);
        } else {
            context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0xA0000000);
        }
    }

    /**
     * At HEAD and cancellable: setting the return value to true ends the click here; returning
     * without setting it lets the base handler run.
     */
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void betterinventory$handleExtraClicks(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Any button pressed over the trash is consumed, even one that starts no action, so the
        // click never reaches whatever lies under the box.
        if (betterinventory$isOverTrash(mouseX, mouseY)) {
            // Left click deletes only while field_2797.method_34255() is non-empty; right click
            // restores only when that stack is empty and TrashClientState holds a recoverable
            // stack.
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && !this.field_2797.method_34255().method_7960()) {
                betterinventory$sendTrashAction(TrashManager.Action.DELETE);
            } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT
                    && this.field_2797.method_34255().method_7960()
                    && !TrashClientState.getRecoverableStack().method_7960()) {
                betterinventory$sendTrashAction(TrashManager.Action.RESTORE);
            }
            cir.setReturnValue(true);
            return;
        }

        // No slot under the cursor means no transfer is possible, so the normal click handling
        // proceeds.
        class_1735 slot = betterinventory$slotAt(mouseX, mouseY);
        if (slot == null) {
            return;
        }

        // A left click with method_25441 and method_25442 both true, on a menu that
        // hasSortableContainer accepts, sends the menu id and the slot's field_7874, then consumes
        // the click.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT
                && method_25441()
                && method_25442()
                && InventoryOperations.hasSortableContainer(this.field_2797)) {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(this.field_2797.field_7763);
            buf.method_10804(slot.field_7874);
            ClientPlayNetworking.send(BetterInventoryMod.TRANSFER_MATCHING_PACKET, buf);
            cir.setReturnValue(true);
        }
    }

    /**
     * Returns early until addControls has created the widgets; after that it runs each frame from
     * beforeRender.
     */
    @Unique
    private void betterinventory$updateVisibility() {
        if (betterinventory$sortContainer == null) {
            return;
        }
        boolean creativeScreen = betterinventory$isCreativeScreen();
        boolean creativeInventory = betterinventory$isCreativeInventoryTab();
        // On non-inventory creative tabs every control is hidden and the search box gets
        // method_25365(false).
        if (creativeScreen && !creativeInventory) {
            betterinventory$search.field_22764 = false;
            betterinventory$search.method_25365(false);
            betterinventory$sortContainer.field_22764 = false;
            betterinventory$sortPlayer.field_22764 = false;
            betterinventory$pinRecipe.field_22764 = false;
            return;
        }

        betterinventory$search.field_22764 = true;
        betterinventory$sortPlayer.field_22764 = true;
        // The container-sort button appears only when InventoryOperations finds a sortable
        // container in field_2797.
        betterinventory$sortContainer.field_22764 = InventoryOperations.hasSortableContainer(this.field_2797);
        RecipePinManager pinManager = RecipePinManager.getInstance();
        boolean pinAvailable = pinManager.hasSelection() || pinManager.hasPinnedRecipe();
        // field_22764 is true on the creative inventory tab, on class_1729 menus, or when there is
        // something to pin, but field_22763 needs a selection or a pinned recipe, so in the first
        // two cases the button can show with nothing to act on.
        betterinventory$pinRecipe.field_22764 = creativeInventory || pinAvailable || this.field_2797 instanceof class_1729;
        betterinventory$pinRecipe.field_22763 = pinAvailable;

        // 0: nothing to pin, 1: selected recipe can be pinned, 2: selected recipe is pinned
        int pinButtonState = !pinAvailable ? 0 : pinManager.isSelectedRecipePinned() ? 2 : 1;
        // Relabels only on a state change instead of rebuilding the text each frame; for example,
        // selecting a recipe moves 0 to 1 and pinning it moves 1 to 2.
        if (pinButtonState != betterinventory$pinButtonState) {
            betterinventory$pinButtonState = pinButtonState;
            // On class_1723 menus and the creative inventory tab the button is 18 px wide, so its
            // label shrinks to "P", while the tooltip still carries the full text.
            boolean compact = this.field_2797 instanceof class_1723 || creativeInventory;
            if (pinButtonState == 0) {
                betterinventory$pinRecipe.method_25355(compact ? class_2561.method_43470("P") : class_2561.method_43471("betterinventory.recipe.select"));
                betterinventory$pinRecipe.method_47400(class_7919.method_47407(class_2561.method_43471("betterinventory.recipe.select")));
            } else if (pinButtonState == 2) {
                betterinventory$pinRecipe.method_25355(compact ? class_2561.method_43470("P") : class_2561.method_43471("betterinventory.recipe.unpin"));
                betterinventory$pinRecipe.method_47400(class_7919.method_47407(class_2561.method_43471("betterinventory.recipe.unpin")));
            } else {
                betterinventory$pinRecipe.method_25355(compact ? class_2561.method_43470("P") : class_2561.method_43471("betterinventory.recipe.pin"));
                betterinventory$pinRecipe.method_47400(class_7919.method_47407(class_2561.method_43471("betterinventory.recipe.pin")));
            }
        }
    }

    /**
     * Three layouts: class_1723 menus and the creative inventory tab pack the controls into small
     * rows inside the panel, and other menus stack them on the rail; class_1714 moves only the
     * player-sort button.
     */
    @Unique
    private void betterinventory$updateControlPositions() {
        if (betterinventory$search == null) {
            return;
        }

        int railX = betterinventory$railX();
        // In this layout the trash (x+115), sort (x+134) and pin (x+153) boxes share row y+61,
        // each 18 wide with 1 px between, after the recipe-book button moved to x+96.
        if (this.field_2797 instanceof class_1723) {
            betterinventory$search.method_25358(48);
            betterinventory$search.method_48229(this.field_2776 + 26, this.field_2800 + 66);
            betterinventory$movePlayerRecipeBookButton();
        } else if (betterinventory$isCreativeInventoryTab()) {
            betterinventory$search.method_25358(48);
            betterinventory$search.method_48229(this.field_2776 + 127, this.field_2800 + 34);
        } else {
            betterinventory$search.method_25358(110);
            betterinventory$search.method_48229(railX, this.field_2800);
        }
        betterinventory$sortContainer.method_48229(railX, this.field_2800 + 21);

        if (this.field_2797 instanceof class_1723) {
            betterinventory$sortPlayer.method_25358(18);
            betterinventory$sortPlayer.method_25355(class_2561.method_43470("S"));
            betterinventory$sortPlayer.method_48229(this.field_2776 + 134, this.field_2800 + 61);
        } else if (betterinventory$isCreativeInventoryTab()) {
            betterinventory$sortPlayer.method_25358(18);
            betterinventory$sortPlayer.method_25355(class_2561.method_43470("S"));
            betterinventory$sortPlayer.method_48229(this.field_2776 + 149, this.field_2800 + 6);
        } else if (this.field_2797 instanceof class_1714) {
            betterinventory$sortPlayer.method_25358(20);
            betterinventory$sortPlayer.method_25355(class_2561.method_43470("S"));
            // Vertical position comes from field_22790 rather than the origin; x sits 22 px left
            // of the trash box at field_2776 - 17, and both are clamped to stay at least 2 px from
            // the left edge.
            betterinventory$sortPlayer.method_48229(Math.max(2, this.field_2776 - 39), this.field_22790 / 2 - 49);
        } else {
            betterinventory$sortPlayer.method_25358(54);
            betterinventory$sortPlayer.method_25355(class_2561.method_43470("I S"));
            betterinventory$sortPlayer.method_48229(railX + 56, this.field_2800 + 21);
        }

        if (this.field_2797 instanceof class_1723) {
            betterinventory$pinRecipe.method_25358(18);
            betterinventory$pinRecipe.method_25355(class_2561.method_43470("P"));
            betterinventory$pinRecipe.method_48229(this.field_2776 + 153, this.field_2800 + 61);
        } else if (betterinventory$isCreativeInventoryTab()) {
            betterinventory$pinRecipe.method_25358(18);
            betterinventory$pinRecipe.method_25355(class_2561.method_43470("P"));
            betterinventory$pinRecipe.method_48229(this.field_2776 + 168, this.field_2800 + 6);
        } else {
            betterinventory$pinRecipe.method_25358(110);
            betterinventory$pinRecipe.method_48229(railX, this.field_2800 + 65);
        }
    }

    /**
     * Runs every frame in the class_1723 layout, so it accepts width 18 as well as 20: after the
     * first call the button it resized is already 18 wide. Only the first class_344 child that is
     * 18 tall is moved; if none is found nothing changes.
     */
    @Unique
    private void betterinventory$movePlayerRecipeBookButton() {
        for (class_364 element : this.method_25396()) {
            if (!(element instanceof class_344 button) || button.method_25368() != 20 && button.method_25368() != 18 || button.method_25364() != 18) {
                continue;
            }

            button.method_25358(18);
            button.method_48229(this.field_2776 + 96, this.field_2800 + 61);
            ((TexturedButtonRenderOffset) button).betterinventory$setRenderOffsetX(-2);
            return;
        }
    }

    /**
     * Packet layout: menu id through method_10804, then a boolean that is true for the container
     * and false for the player's own slots.
     */
    @Unique
    private void betterinventory$sendSort(boolean container) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(this.field_2797.field_7763);
        buf.writeBoolean(container);
        ClientPlayNetworking.send(BetterInventoryMod.SORT_PACKET, buf);
    }

    /**
     * Packet layout: menu id through method_10804, then the action's id as one byte.
     */
    @Unique
    private void betterinventory$sendTrashAction(TrashManager.Action action) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(this.field_2797.field_7763);
        buf.writeByte(action.id());
        ClientPlayNetworking.send(BetterInventoryMod.TRASH_ACTION_PACKET, buf);
    }

    /**
     * The hit box runs one pixel above and left of the slot and 18 px across, matching the
     * highlight outline; for field_7873 = 8 it accepts 7 ≤ x < 25. Slots with method_7682 false
     * are skipped, and the first hit in field_7761 order wins.
     */
    @Unique
    @Nullable
    private class_1735 betterinventory$slotAt(double mouseX, double mouseY) {
        double relativeX = mouseX - this.field_2776;
        double relativeY = mouseY - this.field_2800;

        for (class_1735 slot : this.field_2797.field_7761) {
            if (!slot.method_7682()) {
                continue;
            }
            if (relativeX >= slot.field_7873 - 1 && relativeX < slot.field_7873 + 17 && relativeY >= slot.field_7872 - 1 && relativeY < slot.field_7872 + 17) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Keeps the 110 px rail plus a 4 px margin on screen; for example, with field_22789 = 400,
     * field_2776 = 112 and field_2792 = 176 it yields max(4, min(286, 294)) = 286.
     */
    @Unique
    private int betterinventory$railX() {
        return Math.max(4, Math.min(this.field_22789 - 114, this.field_2776 + this.field_2792 + 6));
    }

    /**
     * Draws an 18-tall box, filled and then outlined, at the per-layout spot; the text to its
     * right appears only in the rail layout, where it starts 25 px in, past the 20 px box.
     */
    @Unique
    private void betterinventory$renderTrash(class_332 context, int mouseX, int mouseY) {
        if (betterinventory$isCreativeScreen() && !betterinventory$isCreativeInventoryTab()) {
            return;
        }
        int trashX = betterinventory$trashX();
        int trashY = betterinventory$trashY();
        class_1799 recoverable = TrashClientState.getRecoverableStack();
        boolean besideRecipeBook = betterinventory$isTrashBesideRecipeBook();
        int trashWidth = betterinventory$trashWidth();

        context.method_25294(trashX, trashY, trashX + trashWidth, trashY + 18, 0xE0202020);
        context.method_49601(trashX, trashY, trashWidth, 18, 0xFFB55555);
        if (recoverable.method_7960()) {
            betterinventory$drawTrashCanIcon(context, trashX, trashY, trashWidth, betterinventory$isOverTrash(mouseX, mouseY));
            if (!besideRecipeBook) {
                context.method_51439(this.field_22793, class_2561.method_43471("betterinventory.trash"), trashX + 25, trashY + 5, 0xFFFFFFFF, false);
            }
        } else {
            // Centres the 16 px item in the box: a width of 20 puts it at trashX + 2 and a width
            // of 18 at trashX + 1.
            int itemX = trashX + (trashWidth - 16) / 2;
            int itemY = trashY + 1;
            context.method_51427(recoverable, itemX, itemY);
            context.method_51431(this.field_22793, recoverable, itemX, itemY);
            if (!besideRecipeBook) {
                context.method_51439(
                        this.field_22793,
                        class_2561.method_43469("betterinventory.trash.remaining", TrashClientState.getRemainingSeconds()),
                        trashX + 25,
                        trashY + 5,
                        0xFFFFAAAA,
                        false
                );
            }
        }

        // The tooltip lists the recoverable stack's name (or the trash label), a delete hint while
        // field_2797.method_34255() holds a stack, and the countdown and restore hint while
        // something can be recovered.
        if (betterinventory$isOverTrash(mouseX, mouseY)) {
            List<class_2561> tooltip = new ArrayList<>();
            if (!recoverable.method_7960()) {
                tooltip.add(recoverable.method_7964());
            } else {
                tooltip.add(class_2561.method_43471("betterinventory.trash"));
            }
            if (!this.field_2797.method_34255().method_7960()) {
                tooltip.add(class_2561.method_43471("betterinventory.trash.delete"));
            }
            if (!recoverable.method_7960()) {
                tooltip.add(class_2561.method_43469("betterinventory.trash.remaining", TrashClientState.getRemainingSeconds()));
                tooltip.add(class_2561.method_43471("betterinventory.trash.restore"));
            }
            context.method_51434(this.field_22793, tooltip, mouseX, mouseY);
        }
    }

    /**
     * Builds a 14×14 icon from filled rectangles, centred in the box: with width 20, left = x + 3
     * and top = y + 2. Hovering swaps all four colours for a second palette. The layers are a
     * small handle, a wide lid, a body outline narrowing at the bottom, the body fill, and
     * vertical stripes.
     */
    @Unique
    private void betterinventory$drawTrashCanIcon(class_332 context, int x, int y, int width, boolean hovered) {
        int iconSize = 14;
        int left = x + (width - iconSize) / 2;
        int top = y + (18 - iconSize) / 2;
        int outline = hovered ? 0xFF566473 : 0xFF3D4650;
        int shadow = hovered ? 0xFF9EAFBF : 0xFF74818E;
        int main = hovered ? 0xFFD7E2EC : 0xFFACBAC7;
        int highlight = hovered ? 0xFFFFFFFF : 0xFFE8F0F7;

        context.method_25294(left + 4, top + 0, left + 10, top + 4, outline);
        context.method_25294(left + 5, top + 1, left + 9, top + 3, main);
        context.method_25294(left + 6, top + 1, left + 8, top + 2, highlight);

        context.method_25294(left + 0, top + 3, left + 14, top + 6, outline);
        context.method_25294(left + 1, top + 4, left + 13, top + 5, main);
        context.method_25294(left + 2, top + 4, left + 8, top + 5, highlight);
        context.method_25294(left + 2, top + 5, left + 12, top + 6, shadow);

        context.method_25294(left + 1, top + 6, left + 13, top + 10, outline);
        context.method_25294(left + 2, top + 10, left + 12, top + 13, outline);
        context.method_25294(left + 3, top + 13, left + 11, top + 14, outline);

        context.method_25294(left + 2, top + 6, left + 12, top + 10, main);
        context.method_25294(left + 3, top + 10, left + 11, top + 12, main);
        context.method_25294(left + 4, top + 12, left + 10, top + 13, shadow);

        context.method_25294(left + 3, top + 7, left + 4, top + 10, highlight);
        context.method_25294(left + 5, top + 7, left + 6, top + 11, shadow);
        context.method_25294(left + 8, top + 7, left + 9, top + 12, shadow);
        context.method_25294(left + 10, top + 7, left + 11, top + 11, shadow);
    }

    /**
     * Uses the same hiding rule and the same half-open bounds as renderTrash, so clicks land
     * exactly on the drawn box.
     */
    @Unique
    private boolean betterinventory$isOverTrash(double mouseX, double mouseY) {
        if (betterinventory$isCreativeScreen() && !betterinventory$isCreativeInventoryTab()) {
            return false;
        }
        int trashX = betterinventory$trashX();
        int trashY = betterinventory$trashY();
        return mouseX >= trashX && mouseX < trashX + betterinventory$trashWidth() && mouseY >= trashY && mouseY < trashY + 18;
    }

    /**
     * True for the three layouts that place the trash box inside or beside the panel, where no
     * text label is drawn next to it.
     */
    @Unique
    private boolean betterinventory$isTrashBesideRecipeBook() {
        return this.field_2797 instanceof class_1723
                || this.field_2797 instanceof class_1714
                || betterinventory$isCreativeInventoryTab();
    }

    /**
     * Branches are checked in the same order as in updateControlPositions, so the trash box lines
     * up with the sort and pin buttons of each layout.
     */
    @Unique
    private int betterinventory$trashX() {
        if (this.field_2797 instanceof class_1723) {
            return this.field_2776 + 115;
        }
        if (betterinventory$isCreativeInventoryTab()) {
            return this.field_2776 + 130;
        }
        if (this.field_2797 instanceof class_1714) {
            return Math.max(2, this.field_2776 - 17);
        }
        return betterinventory$railX();
    }

    @Unique
    private int betterinventory$trashWidth() {
        return this.field_2797 instanceof class_1723 || betterinventory$isCreativeInventoryTab() ? 18 : 20;
    }

    @Unique
    private int betterinventory$trashY() {
        if (this.field_2797 instanceof class_1723) {
            return this.field_2800 + 61;
        }
        if (betterinventory$isCreativeInventoryTab()) {
            return this.field_2800 + 6;
        }
        if (this.field_2797 instanceof class_1714) {
            return this.field_22790 / 2 - 49;
        }
        // Rail default: 6 px below the pin button, which spans y+65 to y+83.
        return this.field_2800 + 89;
    }

    @Unique
    private boolean betterinventory$isCreativeScreen() {
        return (Object) this instanceof class_481;
    }

    @Unique
    private boolean betterinventory$isCreativeInventoryTab() {
        // Needs both the class_481 type and method_47424 true; any other screen counts as no
        // creative inventory tab.
        return (Object) this instanceof class_481 creative && creative.method_47424();
    }

    /**
     * Reports focus only while the box exists and has field_22764 set, so a hidden box with
     * leftover focus does not count.
     */
    @Override
    public boolean betterinventory$isSearchFocused() {
        return betterinventory$search != null && betterinventory$search.field_22764 && betterinventory$search.method_25370();
    }

    @Override
    public boolean betterinventory$searchCharTyped(char character, int modifiers) {
        // Forwards the character only while isSearchFocused holds; otherwise returns false without
        // touching the box.
        return betterinventory$isSearchFocused() && betterinventory$search.method_25400(character, modifiers);
    }
}
