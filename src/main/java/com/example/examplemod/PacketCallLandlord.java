/*
 * Carries one player's answer to the landlord call from client to server. encode and the buffer
 * constructor write and read the same single boolean, so their order must stay in step. handle
 * queues GameLogic.handlePlayerGrabLandlord for the sender and marks the packet handled straight
 * away.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketCallLandlord {
    /**
     * The sender's choice, true to call and false to decline; it is final, so each answer is a new
     * message.
     */
    private final boolean want;

    public PacketCallLandlord(boolean want) {
        this.want = want;
    }

    public PacketCallLandlord(FriendlyByteBuf buf) {
        this.want = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(want);
    }

    public static PacketCallLandlord decode(FriendlyByteBuf buf) {
        return new PacketCallLandlord(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // Without a sending player, nothing reaches GameLogic.
                GameLogic.handlePlayerGrabLandlord(player, want);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
