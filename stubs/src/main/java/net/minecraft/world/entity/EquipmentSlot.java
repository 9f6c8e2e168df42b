// Stand-in for Minecraft's EquipmentSlot, with the armour slots and their inventory index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD;

    /** The armour slots sit at inventory indices 36 (feet) to 39 (head). */
    public int inventoryIndex() { return 36 + ordinal(); }
}
