/*
 * Carries a sound name from a client to the server, where it is played at the sending player. The
 * name is written with m_130070_ in encode and read back with m_130277_ in the buffer constructor,
 * so the two must keep the same layout.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketVoiceMessage {
    /**
     * The name handed unchanged to CardSoundHelper.playSoundByName; TableTest shows a voice phrase
     * arriving as doudizhu:msgchatmsg08.
     */
    private final String sound;

    public PacketVoiceMessage(String sound) {
        this.sound = sound;
    }

    public PacketVoiceMessage(FriendlyByteBuf buf) {
        this.sound = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(sound);
    }

    public static PacketVoiceMessage decode(FriendlyByteBuf buf) {
        // decode and the buffer constructor read the same field, so either can serve as the
        // network decoder.
        return new PacketVoiceMessage(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Played at the sender, so the players in that level hear it; an unknown name plays nothing.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                CardSoundHelper.playSoundByName(player, sound);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
