// Stand-in for Minecraft's Slot: one inventory index shown at a position of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class Slot {
    public final Inventory container;
    public final int index;
    public final int x, y;

    public Slot(Inventory container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
