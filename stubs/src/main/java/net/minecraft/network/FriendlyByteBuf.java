// Stand-in for Minecraft's FriendlyByteBuf: real bytes in a netty ByteBuf. Strings are UTF-8
// after their byte length, collections a count then the items, item stacks their item's id and
// count after a flag that is false for an empty stack.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    /**
     * Minecraft uses a VarInt length prefix and a 32767-character cap, while this stub writes a
     * plain four-byte int with no cap.
     */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }

    public <T> void m_236828_(Collection<T> collection, BiConsumer<FriendlyByteBuf, T> writer) {
        writeInt(collection.size());
        for (T item : collection) writer.accept(this, item);
    }

    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int size = readInt();
        C collection = factory.apply(size);
        for (int i = 0; i < size; i++) collection.add(reader.apply(this));
        return collection;
    }

    /**
     * Minecraft sends a numeric item id, a one-byte count and the stack's tag, so a custom name is
     * lost in this stub.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            writeInt(stack.getCount());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), readInt());
    }

    /**
     * Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        source.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }
}
