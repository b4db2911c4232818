// Stand-in for NeoForge's DataComponentIngredient.
package net.neoforged.neoforge.common.crafting;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public final class DataComponentIngredient {

    public static Ingredient of(boolean strict, ItemStack stack) {
        ItemStack shown = stack.copy();
        return new Ingredient(List.of(shown), s -> strict ? ItemStack.isSameItemSameComponents(s, shown)
                : s.is(shown.getItem()) && shown.getComponents().keySet().stream()
                        .allMatch(t -> Objects.equals(s.getComponents().get(t), shown.getComponents().get(t))));
    }
}
