/*
 * Carries a list of integers from a client to the server, where they are handed, together with the
 * sending player, to GameLogic.handlePlayCard.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketPlayCard {
    private final List<Integer> indices;

    public PacketPlayCard(List<Integer> indices) {
        this.indices = indices;
    }

    public PacketPlayCard(FriendlyByteBuf buf) {
        // Reads the integers back in the order encode wrote them.
        this.indices = buf.m_236838_(ArrayList::new, b -> b.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(indices, FriendlyByteBuf::writeInt);
    }

    public static PacketPlayCard decode(FriendlyByteBuf buf) {
        return new PacketPlayCard(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when the packet is handled on the client, so only copies received
            // by the server reach the game logic.
            if (player != null) {
                GameLogic.handlePlayCard(player, indices);
            }
        });
        // The packet is marked handled at once; the queued work runs later on the main server
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
