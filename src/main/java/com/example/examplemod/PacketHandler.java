/*
 * Owns the single network channel doudizhu:main and assigns its packet types. Both sides report
 * version "1" and accept a peer only when its version string equals that, so changing
 * PROTOCOL_VERSION makes clients and servers with the old value refuse each other.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ExampleMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // The ids run 0 to 7 in call order and identify each packet type on the wire; reordering
        // or inserting lines shifts them, so client and server have to run the same list.
        int id = 0;
        INSTANCE.registerMessage(id++, PacketPlayerReady.class, PacketPlayerReady::encode, PacketPlayerReady::decode, PacketPlayerReady::handle);
        INSTANCE.registerMessage(id++, PacketCallLandlord.class, PacketCallLandlord::encode, PacketCallLandlord::decode, PacketCallLandlord::handle);
        INSTANCE.registerMessage(id++, PacketPlayCard.class, PacketPlayCard::encode, PacketPlayCard::decode, PacketPlayCard::handle);
        INSTANCE.registerMessage(id++, PacketPass.class, PacketPass::encode, PacketPass::decode, PacketPass::handle);
        INSTANCE.registerMessage(id++, PacketSyncTable.class, PacketSyncTable::encode, PacketSyncTable::decode, PacketSyncTable::handle);
        INSTANCE.registerMessage(id++, PacketAddBot.class, PacketAddBot::encode, PacketAddBot::decode, PacketAddBot::handle);
        INSTANCE.registerMessage(id++, PacketRunAway.class, PacketRunAway::encode, PacketRunAway::decode, PacketRunAway::handle);
        INSTANCE.registerMessage(id++, PacketVoiceMessage.class, PacketVoiceMessage::encode, PacketVoiceMessage::decode, PacketVoiceMessage::handle);
    }
}
