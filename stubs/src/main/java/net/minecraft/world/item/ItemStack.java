// Stand-in for Minecraft's ItemStack: an item, a count and an optional custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private Component hoverName;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.hoverName = hoverName;
        return copy;
    }

    public Item m_41720_() { return item; }

    public int getCount() { return count; }

    public ItemStack m_41714_(Component name) {
        this.hoverName = name;
        return this;
    }

    /** The custom name, or else the item's description id. */
    public String getHoverName() { return hoverName != null ? hoverName.getString() : item.m_5524_(); }

    /**
     * Minecraft writes the count even when it is one, then only the id's path, while this stub
     * drops a count of one and shows the whole id.
     */
    @Override
    public String toString() {
        if (m_41619_()) return "empty";
        return (count > 1 ? count + " " : "") + ForgeRegistries.ITEMS.getKey(item);
    }
}
