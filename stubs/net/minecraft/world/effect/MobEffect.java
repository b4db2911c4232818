// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;

public class MobEffect {
    /**
     * Category and color are dropped.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public String getDescriptionId() { return BuiltInRegistries.MOB_EFFECT.getKey(this).toLanguageKey("effect"); }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
