package fr.galtador.sscore;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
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
 * Puts an insulation pad into an armor piece: shapeless, any two slots,
 * ingredient order free. The basic pad takes an uninsulated piece to level 1,
 * the advanced pad a level-1 piece to level 2; anything else gives no output.
 *
 * The output is a single copy of the piece with the insulation level set; every
 * other component travels along.
 */
public class InsulationRecipe extends CustomRecipe {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "sscore");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<InsulationRecipe>> SERIALIZER =
            SERIALIZERS.register("insulation",
                    () -> new SimpleCraftingRecipeSerializer<>(InsulationRecipe::new));

    public InsulationRecipe(CraftingBookCategory category) {
        super(category);
    }

    /** The level a pad gives: 1 for the basic pad, 2 for the advanced one, 0 for anything else. */
    public static int padLevel(ItemStack stack) {
        if (stack.is(SSCore.BASIC_INSULATION_PAD.get())) return Insulation.BASIC;
        if (stack.is(SSCore.ADVANCED_INSULATION_PAD.get())) return Insulation.ADVANCED;
        return 0;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return !result(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result(input);
    }

    private static ItemStack result(CraftingInput input) {
        ItemStack piece = ItemStack.EMPTY;
        int pad = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            int p = padLevel(stack);
            if (p > 0 && pad == 0) {
                pad = p;
            } else if (Insulation.isArmorPiece(stack) && piece.isEmpty()) {
                piece = stack;
            } else {
                return ItemStack.EMPTY; // a second pad or piece, or a foreign item
            }
        }
        // Each pad lifts the piece by exactly one level.
        if (piece.isEmpty() || pad == 0 || Insulation.level(piece) != pad - 1) {
            return ItemStack.EMPTY;
        }
        ItemStack out = piece.copyWithCount(1);
        out.set(Insulation.LEVEL.get(), pad);
        return out;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER.get();
    }
}
