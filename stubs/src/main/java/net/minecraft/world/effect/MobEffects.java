// Stand-in for Minecraft's MobEffects: the four effects the mod applies.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect("nausea");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
    public static final MobEffect f_19620_ = new MobEffect("levitation");
}
