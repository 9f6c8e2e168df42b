/*
 * An empty client-to-server message that hands the sending player to GameLogic.handlePlayerReady
 * on the queued work, then marks the packet handled.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketPlayerReady {
    // Carries nothing: the message itself is the request.
    public void encode(FriendlyByteBuf buf) {
    }

    public static PacketPlayerReady decode(FriendlyByteBuf buf) {
        return new PacketPlayerReady();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // No sender means no ready change is made.
                GameLogic.handlePlayerReady(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
