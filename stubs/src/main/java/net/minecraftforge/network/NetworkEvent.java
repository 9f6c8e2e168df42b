// Stand-in for Forge's NetworkEvent: the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The player that sent the message to the server; null on a client. */
        public ServerPlayer getSender() { return sender; }

        /** Messages are delivered on the main thread here, so the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) { this.packetHandled = handled; }
    }
}
