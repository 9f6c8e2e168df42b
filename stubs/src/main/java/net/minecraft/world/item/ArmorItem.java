// Stand-in for Minecraft's ArmorItem: an item worn in one armour slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot getSlot() { return slot; }
    }

    private final ArmorMaterials material;
    private final Type type;

    public ArmorItem(ArmorMaterials material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }
}
