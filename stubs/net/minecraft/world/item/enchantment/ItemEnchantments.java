// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.core.*;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Enchantment, Integer> levels;

    private ItemEnchantments(Map<Enchantment, Integer> levels) { this.levels = levels; }

    public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e.value(), 0); }

    public ItemEnchantments with(Holder<Enchantment> e, int level) {
        Map<Enchantment, Integer> copy = new LinkedHashMap<>(levels);
        copy.put(e.value(), level);
        return new ItemEnchantments(copy);
    }
}
