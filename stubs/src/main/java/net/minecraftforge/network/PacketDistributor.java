// Stand-in for Forge's PacketDistributor, for the one target the mod uses: a single player.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public record PacketTarget(ServerPlayer player) { }

    public PacketTarget with(Supplier<ServerPlayer> player) { return new PacketTarget(player.get()); }
}
