// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.world.item.*;

public final class CraftingInput implements RecipeInput {
    private final List<ItemStack> items;

    private CraftingInput(List<ItemStack> items) { this.items = items; }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        if (items.size() != width * height) throw new IllegalArgumentException("Wrong number of items for a " + width + "x" + height + " grid");
        // The grid is kept as given, while Minecraft crops empty outer rows and columns.
        return new CraftingInput(List.copyOf(items));
    }

    @Override public ItemStack getItem(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
