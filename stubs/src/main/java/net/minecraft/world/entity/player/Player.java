// Stand-in for Minecraft's Player: its inventory and the menus it has open.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0) { };
    public AbstractContainerMenu f_36096_ = f_36095_;

    protected Player(Level level, GameProfile profile, Inventory inventory) {
        super(level, profile.getId(), profile.getName());
        this.inventory = inventory;
    }

    public Inventory m_150109_() { return inventory; }

    /** Drops the open menu and falls back to the player's own inventory menu. */
    public void m_6915_() { f_36096_ = f_36095_; }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slot.inventoryIndex(), stack); }
}
