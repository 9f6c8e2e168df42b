// Stand-in for Minecraft's player Inventory: 41 slots, 0-8 hotbar, 9-35 main, 36-39 armour from
// feet to head, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public int m_6643_() { return items.length; }
}
