// Stand-in for Forge's FMLJavaModLoadingContext: the context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }

    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modEventBus; }

    /** Makes the bus current while the loader constructs its mod. */
    public static void construct(IEventBus bus, Runnable constructor) {
        current = new FMLJavaModLoadingContext(bus);
        try {
            constructor.run();
        } finally {
            current = null;
        }
    }
}
