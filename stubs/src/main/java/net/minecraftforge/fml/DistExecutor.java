// Stand-in for Forge's DistExecutor. The stand-in runs as a physical client with its integrated
// server, so client work runs.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static final Dist DIST = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> work) {
        if (dist == DIST) work.get().run();
    }
}
