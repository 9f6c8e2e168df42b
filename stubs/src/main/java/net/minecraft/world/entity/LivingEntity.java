// Stand-in for Minecraft's LivingEntity: the effects on it and its equipment.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    protected LivingEntity(Level level, UUID uuid, String name) { super(level, uuid, name); }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /** Adds an effect, replacing one of the same kind. */
    public boolean m_7292_(MobEffectInstance effect) {
        // This stub always replaces the effect and returns true, while Minecraft keeps a stronger
        // or longer existing effect and can return false.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
}
