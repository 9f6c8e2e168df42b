// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Attaches the static @SubscribeEvent methods of a class, or the instance ones of an object. */
    void register(Object target);

    /** Attaches a listener that receives the posted events of its parameter's type. */
    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
