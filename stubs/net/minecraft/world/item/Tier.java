// Stand-in for Minecraft's Tier.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public interface Tier {
    float getSpeed();
    float getAttackDamageBonus();
    TagKey<Block> getIncorrectBlocksForDrops();
}
