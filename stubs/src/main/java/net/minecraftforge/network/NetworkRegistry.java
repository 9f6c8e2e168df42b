// Stand-in for Forge's NetworkRegistry: makes a channel once both sides accept its version.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Client and server run the same mod here, so each side is offered the other's same version. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String v = version.get();
        if (!clientAcceptedVersions.test(v) || !serverAcceptedVersions.test(v)) throw new IllegalStateException("Channel " + name + " refuses its own version " + v);
        return new SimpleChannel(name);
    }
}
