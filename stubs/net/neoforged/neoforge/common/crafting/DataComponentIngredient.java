// Stand-in for NeoForge's DataComponentIngredient.
package net.neoforged.neoforge.common.crafting;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public final class DataComponentIngredient {

    /**
     * Builds a plain predicate ingredient, not NeoForge's serializable custom ingredient.
     */
    public static Ingredient of(boolean strict, ItemStack stack) {
        ItemStack shown = stack.copy();
        DataComponentMap wanted = shown.getComponents();
        return new Ingredient(List.of(shown), s -> {
            if (strict) return ItemStack.isSameItemSameComponents(s, shown);
            DataComponentMap has = s.getComponents();
            return s.is(shown.getItem()) && wanted.keySet().stream().allMatch(t -> Objects.equals(has.get(t), wanted.get(t)));
        });
    }
}
