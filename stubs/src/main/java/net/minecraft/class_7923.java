// Stand-in for Minecraft's Registries (class_7923): the item registry; an item is registered on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_2960, class_1792> ITEMS = new HashMap<>();
    private static final Map<class_1792, class_2960> IDS = new HashMap<>();
    public static final class_1792 AIR = item("minecraft:air");
    public static final class_7922<class_1792> field_41178 = IDS::get;

    private class_7923() {
    }

    /** The host's item lookup: an unknown id gets an item with a limit of 64, named after its path. */
    public static class_1792 item(String id) {
        class_2960 key = class_2960.method_12829(id);
        if (key == null) {
            throw new IllegalArgumentException("invalid item id " + id);
        }
        return ITEMS.computeIfAbsent(key, ignored -> {
            StringBuilder name = new StringBuilder();
            for (String word : key.method_12832().split("_")) {
                if (!word.isEmpty()) {
                    name.append(name.isEmpty() ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
                }
            }
            class_1792 item = new class_1792(64, name.toString());
            IDS.put(item, key);
            return item;
        });
    }
}
