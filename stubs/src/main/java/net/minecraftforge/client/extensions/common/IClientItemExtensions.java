// Stand-in for Forge's IClientItemExtensions: how an item is drawn on a client.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };

    static IClientItemExtensions of(ItemStack stack) { return stack.m_41720_().getClientExtensions(); }

    /** The model a worn armour item is drawn with; by default the one the renderer offers. */
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }
}
