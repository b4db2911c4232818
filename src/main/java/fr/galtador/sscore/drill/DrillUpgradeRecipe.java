package fr.galtador.sscore.drill;

import fr.galtador.sscore.SSCore;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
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
 * Puts a drill head onto a Create SA drill: shapeless, any two slots,
 * ingredient order free. The drill must be exactly one tier below the head
 * (an unupgraded drill = tier 0 takes the vaporite head); anything else
 * gives no output.
 *
 * The output is a copy of the drill with the tier component set and the display
 * name rewritten; every other component travels along.
 */
public class DrillUpgradeRecipe extends CustomRecipe {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "sscore");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<DrillUpgradeRecipe>> SERIALIZER =
            SERIALIZERS.register("drill_upgrade",
                    () -> new SimpleCraftingRecipeSerializer<>(DrillUpgradeRecipe::new));

    public DrillUpgradeRecipe(CraftingBookCategory category) {
        super(category);
    }

    /** 1–3 for a drill head, 0 for anything else. */
    public static int headTier(ItemStack stack) {
        // Head tiers match the DrillTier constants, because result() relies on head minus one
        // being the drill's required tier.
        if (stack.is(SSCore.VAPORITE_DRILL_HEAD.get())) return DrillTier.VAPORITE;
        if (stack.is(SSCore.ORICHALCUM_BRASS_DRILL_HEAD.get())) return DrillTier.ORICHALCUM_BRASS;
        if (stack.is(SSCore.AETHERITE_DRILL_HEAD.get())) return DrillTier.AETHERITE;
        return 0;
    }

    /** A single copy of the drill at {@code tier}; all other components copied over. */
    public static ItemStack upgraded(ItemStack drill, int tier) {
        // A stacked drill input still yields a single upgraded drill.
        ItemStack out = drill.copyWithCount(1);
        out.set(DrillTier.TIER.get(), tier);
        // This sets the base item name, so a custom name the player gave, which is copied with the
        // other components, still shows over it.
        out.set(DataComponents.ITEM_NAME, DrillTier.name(tier));
        return out;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // matches and assemble share result(), so they can never disagree.
        return !result(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result(input);
    }

    private static ItemStack result(CraftingInput input) {
        ItemStack drill = ItemStack.EMPTY;
        int head = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            int h = headTier(stack);
            // Only the first head is taken; a second head is not a drill, so it falls through to
            // the empty return.
            if (h > 0 && head == 0) {
                head = h;
            } else if (DrillTier.isDrill(stack) && drill.isEmpty()) {
                drill = stack;
            } else {
                return ItemStack.EMPTY; // any foreign or duplicate ingredient kills the match
            }
        }
        // A tier-0 drill with a vaporite head (1) matches, but a tier-1 drill with an aetherite
        // head (3) does not, and an aetherite drill takes no head.
        if (drill.isEmpty() || head == 0 || DrillTier.tier(drill) != head - 1) {
            return ItemStack.EMPTY;
        }
        return upgraded(drill, head);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Any grid with at least two slots can hold the drill and the head.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER.get();
    }
}
