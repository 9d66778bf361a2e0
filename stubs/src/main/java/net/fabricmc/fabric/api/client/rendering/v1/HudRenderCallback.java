// Stand-in for Fabric API's HudRenderCallback: fired by the host on each frame that has a world.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = Event.create(HudRenderCallback.class, listeners -> (context, tickDelta) -> {
        for (HudRenderCallback listener : listeners) {
            listener.onHudRender(context, tickDelta);
        }
    });

    void onHudRender(class_332 drawContext, float tickDelta);
}
