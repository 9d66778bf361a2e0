// Stand-in for Fabric API's ScreenKeyboardEvents: each screen has its own afterKeyPress event.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
    private static final Map<class_437, Event<AfterKeyPress>> AFTER_KEY_PRESS = new WeakHashMap<>();

    private ScreenKeyboardEvents() {
    }

    public static Event<AfterKeyPress> afterKeyPress(class_437 screen) {
        // Unlike Fabric API, which rejects a null screen, this stub makes an event for null too.
        return AFTER_KEY_PRESS.computeIfAbsent(screen, ignored -> Event.create(AfterKeyPress.class, listeners -> (current, key, scancode, modifiers) -> {
            for (AfterKeyPress listener : listeners) {
                listener.afterKeyPress(current, key, scancode, modifiers);
            }
        }));
    }

    public interface AfterKeyPress {
        void afterKeyPress(class_437 screen, int key, int scancode, int modifiers);
    }
}
