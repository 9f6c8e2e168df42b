// Stand-in for Minecraft's Item, with the client and armour hooks that Forge adds to it.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private IClientItemExtensions clientExtensions = IClientItemExtensions.DEFAULT;

    public Item(Properties properties) {
        // As on a Forge client, the item hands over its client extensions once, when it is built.
        initializeClient(extensions -> clientExtensions = extensions);
    }

    @Override
    public Item m_5456_() { return this; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    /** "item.<namespace>.<path>" of the id this item was registered under. */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }

    public IClientItemExtensions getClientExtensions() { return clientExtensions; }

    /** The texture of this item worn as armour; null keeps the material's own. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public static class Properties { }
}
