/*
 * Declares one hook that takes an integer horizontal render offset.
 */
package jp.evvotra.betterinventory.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface TexturedButtonRenderOffset {
    void betterinventory$setRenderOffsetX(int offsetX);
}
