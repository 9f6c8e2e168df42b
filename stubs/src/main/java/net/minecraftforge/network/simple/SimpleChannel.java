// Stand-in for Forge's SimpleChannel. Each message is encoded with its registered id into real
// bytes, decoded from them by the registered decoder and handed to its handler on the other side:
// the server for sendToServer, the target player's client for send.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Message id " + id + " is taken on " + name);
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byId.put(id, message);
        byType.put(type, message);
    }

    /** Sends from the client whose side is running, as its player. */
    public <M> void sendToServer(M message) {
        deliver(encode(message), Minecraft.m_91087_().f_91074_.getServerPlayer());
    }

    /** Reaches the target player's client only; a player with no client gets nothing. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf bytes = encode(message);
        Minecraft client = target.player().getClient();
        if (client != null) client.run(() -> deliver(bytes, null));
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(registered.id());
        registered.encoder().accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private void deliver(FriendlyByteBuf buf, ServerPlayer sender) {
        Message<Object> registered = (Message<Object>) byId.get(buf.readInt());
        Object message = registered.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler().accept(message, () -> context);
    }
}
