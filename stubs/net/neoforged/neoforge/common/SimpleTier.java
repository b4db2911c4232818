// Stand-in for NeoForge's SimpleTier.
package net.neoforged.neoforge.common;

import java.util.function.*;

import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

public final class SimpleTier implements Tier {
    private final TagKey<Block> incorrect;
    private final float speed, damage;

    /**
     * Drops uses, enchantability and repair, which NeoForge's SimpleTier returns from its getters.
     */
    public SimpleTier(TagKey<Block> incorrect, int uses, float speed, float damage, int enchantability, Supplier<Ingredient> repair) {
        this.incorrect = incorrect;
        this.speed = speed;
        this.damage = damage;
    }

    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return damage; }
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrect; }
}
