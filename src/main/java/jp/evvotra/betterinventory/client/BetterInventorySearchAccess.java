/*
 * Declares two hooks for a search field: one reports whether it has focus, the other feeds it a
 * typed character with modifiers.
 */
package jp.evvotra.betterinventory.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface BetterInventorySearchAccess {
    boolean betterinventory$isSearchFocused();

    boolean betterinventory$searchCharTyped(char character, int modifiers);
}
