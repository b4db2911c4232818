// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), s -> s.isEmpty());
    private final List<ItemStack> items;
    private final Predicate<ItemStack> test;

    public Ingredient(List<ItemStack> items, Predicate<ItemStack> test) {
        this.items = items;
        this.test = test;
    }

    public static Ingredient of(ItemLike... items) {
        List<ItemStack> stacks = Arrays.stream(items).map(ItemStack::new).toList();
        return new Ingredient(stacks, s -> stacks.stream().anyMatch(i -> s.is(i.getItem())));
    }

    public ItemStack[] getItems() { return items.toArray(ItemStack[]::new); }
    @Override public boolean test(ItemStack stack) { return test.test(stack); }
}
