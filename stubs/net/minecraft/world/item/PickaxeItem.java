// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.state.*;

public class PickaxeItem extends Item {
    private final Tier tier;

    public PickaxeItem(Tier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public Tier getTier() { return tier; }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
    }

    @Override public float getDestroySpeed(ItemStack stack, BlockState state) { return state.is(BlockTags.MINEABLE_WITH_PICKAXE) ? getTier().getSpeed() : 1f; }
    @Override public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) && !state.is(getTier().getIncorrectBlocksForDrops());
    }
}
