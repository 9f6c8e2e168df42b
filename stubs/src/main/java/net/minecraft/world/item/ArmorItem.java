// Stand-in for Minecraft's ArmorItem: an item of an armour material worn in one armour slot.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type { HELMET }

    private final ArmorMaterials material;
    private final Type type;

    public ArmorItem(ArmorMaterials material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }
}
