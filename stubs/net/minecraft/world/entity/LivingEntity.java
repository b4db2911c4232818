// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20f;
    public final List<DamageSource> damageTaken = new ArrayList<>();
    public boolean fallFlying;

    protected LivingEntity(Level level) { super(level); }

    public float getHealth() { return health; }

    public boolean hurt(DamageSource source, float amount) {
        // The full amount comes straight off health here, while Minecraft's hurt also checks
        // invulnerability and immunity and reduces the amount for armor.
        if (health <= 0) return false;
        health = Math.max(0f, health - amount);
        damageTaken.add(source);
        return true;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public boolean isFallFlying() { return fallFlying; }
    public boolean onClimbable() { return climbing; }

    /**
     * There is no canBeAffected check here, and a weaker new effect is dropped instead of being
     * kept as a hidden effect as in Minecraft.
     */
    public boolean addEffect(MobEffectInstance inst) {
        MobEffectInstance old = effects.get(inst.getEffect().value());
        if (old != null && (old.getAmplifier() > inst.getAmplifier()
                || old.getAmplifier() == inst.getAmplifier() && old.getDuration() >= inst.getDuration())) return false;
        effects.put(inst.getEffect().value(), inst);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }

    @Override
    public void tick() {
        super.tick();
        for (Iterator<MobEffectInstance> it = new ArrayList<>(effects.values()).iterator(); it.hasNext(); ) {
            MobEffectInstance inst = it.next();
            if (!inst.tick(this)) effects.remove(inst.getEffect().value(), inst);
        }
    }
}
