/*
 * An empty request to quit the game for the sending player; handle queues
 * GameLogic.handlePlayerQuit for that player.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketRunAway {
    // Carries nothing: the message itself is the request.
    public void encode(FriendlyByteBuf buf) {
    }

    public static PacketRunAway decode(FriendlyByteBuf buf) {
        return new PacketRunAway();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // GameLogic may refuse: TableTest shows a farmer's quit turned down while the
                // punishment still runs.
                GameLogic.handlePlayerQuit(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
