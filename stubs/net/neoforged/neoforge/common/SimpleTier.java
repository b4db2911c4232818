// Stand-in for NeoForge's SimpleTier.
package net.neoforged.neoforge.common;

import java.util.function.*;

import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

public final class SimpleTier implements Tier {
    private final TagKey<Block> incorrect;
    private final int uses;
    private final float speed, damage;
    private final int enchantability;
    private final Supplier<Ingredient> repair;

    public SimpleTier(TagKey<Block> incorrect, int uses, float speed, float damage, int enchantability, Supplier<Ingredient> repair) {
        this.incorrect = incorrect;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantability = enchantability;
        this.repair = repair;
    }

    @Override public int getUses() { return uses; }
    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return damage; }
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrect; }
    @Override public int getEnchantmentValue() { return enchantability; }
    @Override public Ingredient getRepairIngredient() { return repair.get(); }
}
