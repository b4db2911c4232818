/*
 * Registers a shapeless crafting recipe that turns one armorable block plus one armor plate into
 * an armored block item. Both matches and assemble run the same scan in result, so a grid matches
 * exactly when it would produce a non-empty stack. The serializer builds the recipe from its
 * crafting book category alone.
 */
package fr.galtador.sscore.armor;

import fr.galtador.sscore.SSCore;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armors a block: shapeless, any two slots, one block that {@link Armor#canArmor}
 * accepts and one armor plate. The output is one armored block carrying the
 * source block's registry id; anything else gives no output.
 */
public class ArmorPlatingRecipe extends CustomRecipe {

    /**
     * Deferred register under the sscore namespace; SERIALIZER resolves only once this register
     * has been attached to the mod event bus and registration has run.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "sscore");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<ArmorPlatingRecipe>> SERIALIZER =
            SERIALIZERS.register("armor_plating",
                    () -> new SimpleCraftingRecipeSerializer<>(ArmorPlatingRecipe::new));

    public ArmorPlatingRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return !result(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result(input);
    }

    /**
     * Scans every slot, skipping empty ones and claiming the first plate and the first armorable
     * block; any further non-empty stack ends the scan with EMPTY. For example, stone then plate
     * gives an armored block with source minecraft:stone, while stone, bricks, plate returns EMPTY
     * when it reaches the bricks.
     */
    private static ItemStack result(CraftingInput input) {
        ItemStack block = ItemStack.EMPTY;
        boolean plate = false;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            // The plate test runs before canArmor is asked, so the first plate is always claimed
            // as the plate.
            if (stack.is(SSCore.ARMOR_PLATE.get()) && !plate) {
                plate = true;
            } else if (Armor.canArmor(stack) && block.isEmpty()) {
                block = stack;
            } else {
                return ItemStack.EMPTY; // a second plate or block, or a foreign item
            }
        }
        if (block.isEmpty() || !plate) return ItemStack.EMPTY;
        ItemStack out = new ItemStack(SSCore.ARMORED_BLOCK_ITEM.get());
        // The cast depends on canArmor having accepted this stack. The new stack has count 1 and
        // carries none of the input's components, only the source block's registry id.
        out.set(Armor.SOURCE.get(), BuiltInRegistries.BLOCK.getKey(((BlockItem) block.getItem()).getBlock()));
        return out;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Two slots is the smallest grid that can hold both a plate and a block, so a 1x1 grid is
        // refused.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER.get();
    }
}
