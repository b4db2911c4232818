// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShapelessRecipe implements CraftingRecipe {
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    public NonNullList<Ingredient> getIngredients() { return ingredients; }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int i = 0; i < input.size(); i++) {
            ItemStack s = input.getItem(i);
            if (s.isEmpty()) continue;
            // Each stack takes the first ingredient that accepts it, while Minecraft searches for
            // a full assignment, so overlapping ingredients can fail to match here and match in
            // Minecraft.
            if (!left.removeIf(new Predicate<>() {
                boolean done;
                @Override public boolean test(Ingredient ing) { return !done && (done = ing.test(s)); }
            })) return false;
        }
        return left.isEmpty();
    }

    @Override public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
    @Override public boolean canCraftInDimensions(int width, int height) { return width * height >= ingredients.size(); }
    @Override public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    @Override public RecipeSerializer<?> getSerializer() { return null; }
    @Override public CraftingBookCategory category() { return category; }
}
