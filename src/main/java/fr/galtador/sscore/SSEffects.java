package fr.galtador.sscore;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Les effets de SS Core : deux marqueurs et la gelure.
 */
public final class SSEffects {
    public static final DeferredRegister<MobEffect> EFFECTS
            = DeferredRegister.create(Registries.MOB_EFFECT, SSCore.MODID);

    /** L'enceinte est pressurisée — le joueur respire normalement. */
    public static final DeferredHolder<MobEffect, MobEffect> PRESSURIZED = EFFECTS
            .register("pressurized", () -> new Marker(MobEffectCategory.BENEFICIAL, 0xC9A04A));

    /** La gelure : des dégâts de froid à cadence croissante selon l'intensité. */
    public static final DeferredHolder<MobEffect, MobEffect> FROSTBITE
            = EFFECTS.register("frostbite", Frostbite::new);

    /** Le manque d'air. */
    public static final DeferredHolder<MobEffect, MobEffect> HYPOXIA = EFFECTS
            .register("hypoxia", () -> new Marker(MobEffectCategory.HARMFUL, 0x5A6E8C));

    private SSEffects() {}

    /** Un marqueur d'état : sa présence EST l'information, rien ne s'applique
     * à chaque tick. */
    static final class Marker extends MobEffect {
        Marker(MobEffectCategory category, int color) { super(category, color); }
    }

    /** La gelure : le jeu sollicite chaque tick, et l'effet frappe à cadence
     * selon l'intensité. */
    static final class Frostbite extends MobEffect {
        Frostbite() { super(MobEffectCategory.HARMFUL, 0x9FD8F0); }

        /**
         * Returning true asks for applyEffectTick every tick; the cadence check below decides when
         * damage lands.
         */
        @Override
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return true; }

        @Override
        public boolean applyEffectTick(LivingEntity entity, int amplifier) {
            // Amplifier 0: 1 damage every 60 ticks. Amplifier 1: 1 damage every 40 ticks.
            // Amplifier 2 or more: 2 damage every 40 ticks. Timing follows the entity's own
            // tickCount, not the effect's start.
            int cadence = amplifier == 0 ? 60 : 40;   // 3 s, puis 2 s
            if (entity.tickCount % cadence == 0) {
                entity.hurt(entity.damageSources().freeze(), amplifier >= 2 ? 2.0f : 1.0f);
            }
            // Returning true keeps the effect; false would end it early.
            return true;
        }
    }
}
