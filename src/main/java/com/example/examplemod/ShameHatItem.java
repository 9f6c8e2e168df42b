/*
 * Defines a helmet item on the leather armor material that renders as a tall pointed hat from
 * ShameHatModel instead of the standard armor model, textured with the vanilla white wool image.
 * The client extension hands back one ShameHatModel per render request, with only its head part
 * left visible.
 */
package com.example.examplemod;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class ShameHatItem extends ArmorItem {
    private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_wool.png");
    public ShameHatItem() { super(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()); }
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Built on the first request and then reused; each call reconfigures this single
            // instance before returning it.
            private ShameHatModel model;
            @Override @Nullable
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (model == null) model = new ShameHatModel(ShameHatModel.createBodyLayer().m_171564_());
                // Position own part
                model.f_102808_.m_104315_(original.f_102808_);
                // Hide other parts
                model.f_102809_.f_104207_ = false;
                model.f_102810_.f_104207_ = false;
                model.f_102811_.f_104207_ = false;
                model.f_102812_.f_104207_ = false;
                model.f_102813_.f_104207_ = false;
                model.f_102814_.f_104207_ = false;
                return model;
            }
        });
    }
    /**
     * The same texture is returned for every stack, entity and slot, so the leather material's own
     * texture is not used.
     */
    @Override public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return WHITE_TEXTURE.toString(); }
}
