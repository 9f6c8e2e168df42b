/*
 * An empty request from the sending player to pass on the current play; handle queues
 * GameLogic.handlePass for that player.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketPass {
    // Carries nothing: the message itself is the request.
    public void encode(FriendlyByteBuf buf) {
    }

    public static PacketPass decode(FriendlyByteBuf buf) {
        return new PacketPass();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // Whether a pass counts is left to GameLogic: TableTest shows a leader's pass
                // leaving the turn where it was.
                GameLogic.handlePass(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
