// Stand-in for Fabric API's Event: keeps its listeners; invoker() calls them all.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);

    /** The host's way to make an event: the factory turns the listeners into one invoker. */
    public static <T> Event<T> create(Class<T> type, Function<List<T>, T> invokerFactory) {
        return new Event<>() {
            private final List<T> listeners = new ArrayList<>();

            {
                invoker = invokerFactory.apply(listeners);
            }

            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
    }
}
