// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {}

    @Override public Item asItem() { return this; }

    public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }

    public Component getName(ItemStack stack) {
        Component name = stack.get(DataComponents.ITEM_NAME);
        return name != null ? name : Component.translatable(getDescriptionId());
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    /**
     * These are fixed values here, while Minecraft reads both from the stack's tool component.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1f; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    /**
     * Every setting is ignored and the same builder is returned, while Minecraft keeps each one
     * for the item.
     */
    public static class Properties {
        public Properties rarity(Rarity r) { return this; }
        public Properties attributes(ItemAttributeModifiers a) { return this; }
        public Properties fireResistant() { return this; }
    }
}
