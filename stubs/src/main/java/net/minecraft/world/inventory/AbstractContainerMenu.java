// Stand-in for Minecraft's AbstractContainerMenu: a menu's type, id and slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /**
     * Sends changed slots to the client. Each client here shows its player's own Inventory object,
     * so there is nothing to send.
     */
    public void m_38946_() { }

    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public boolean m_6875_(Player player) { return true; }

    public void m_6877_(Player player) { }
}
