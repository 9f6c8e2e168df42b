// Stand-in for Minecraft's SoundEvents: the two vanilla sounds the mod plays.
package net.minecraft.sounds;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12090_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.player.levelup"));
    private static final SoundEvent UI_BUTTON_CLICK = SoundEvent.m_262824_(new ResourceLocation("minecraft", "ui.button.click"));
    public static final Supplier<SoundEvent> f_12490_ = () -> UI_BUTTON_CLICK;
}
