/*
 * Registers JEI display entries for three crafting features: insulation upgrades of armor pieces,
 * armor plating of blocks, and the portable drill upgrade chain. The insulation and plating
 * entries are display-only recipe objects. Their slots are filled when JEI lays them out, by
 * category extensions that scan the whole item registry. Those extensions are keyed by the display
 * classes, so only recipes whose value is a Display or ArmorDisplay get the custom layout. The
 * drill entries are ordinary shapeless recipes built by chaining upgraded stacks.
 */
package fr.galtador.sscore.compat.jei;

import fr.galtador.sscore.Insulation;
import fr.galtador.sscore.InsulationRecipe;
import fr.galtador.sscore.SSCore;
import fr.galtador.sscore.armor.Armor;
import fr.galtador.sscore.armor.ArmorPlatingRecipe;
import fr.galtador.sscore.drill.DrillTier;
import fr.galtador.sscore.drill.DrillUpgradeRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.ICraftingCategoryExtension;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;

@JeiPlugin
public final class SSCoreJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("sscore", "jei");
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {
        // Extensions are matched by recipe class, so each display type is drawn by its own
        // extension rather than by the default crafting layout.
        registration.getCraftingCategory().addExtension(Display.class, new Extension());
        registration.getCraftingCategory().addExtension(ArmorDisplay.class, new ArmorExtension());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Display(BASIC) shows the step to basic insulation; Display(ADVANCED) the step from
        // basic to advanced.
        List<RecipeHolder<CraftingRecipe>> recipes = List.of(
                new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("sscore", "jei/insulation_basic"),
                        new Display(Insulation.BASIC)),
                new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("sscore", "jei/insulation_advanced"),
                        new Display(Insulation.ADVANCED))
        );
        // Adding these under the vanilla CRAFTING type makes them appear in JEI's crafting
        // category next to real recipes.
        registration.addRecipes(RecipeTypes.CRAFTING, recipes);
        registration.addRecipes(RecipeTypes.CRAFTING, List.of(
                new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("sscore", "jei/armor_plating"),
                        new ArmorDisplay())));

        // Drill upgrade steps for tiers 1-3, each taking the previous tier's drill.
        List<RecipeHolder<CraftingRecipe>> drills = new ArrayList<>();
        // The item registry returns its default entry, air, for an unknown id, so the check below
        // skips the whole drill chain when the create_sa portable drill is not registered.
        Item csa = BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath("create_sa", "portable_drill"));
        // This array is indexed by tier number to match the DrillTier constants used in the loop,
        // so index 0 is left empty.
        Item[] heads = {null, SSCore.VAPORITE_DRILL_HEAD.get(),
                SSCore.ORICHALCUM_BRASS_DRILL_HEAD.get(), SSCore.AETHERITE_DRILL_HEAD.get()};
        if (csa != Items.AIR) {
            ItemStack prev = new ItemStack(csa);
            for (int t = DrillTier.VAPORITE; t <= DrillTier.AETHERITE; t++) {
                // Each step upgrades the previous result, so the tier 2 input is the tier 1 drill
                // with its components, not a plain drill.
                ItemStack next = DrillUpgradeRecipe.upgraded(prev, t);
                // DataComponentIngredient.of(false, prev) is a non-strict match on prev's
                // components, so the input slot shows the exact previous-tier drill. The recipe id
                // ends with the tier name, for example jei/<name>_drill.
                drills.add(new RecipeHolder<>(
                        ResourceLocation.fromNamespaceAndPath("sscore",
                                "jei/" + DrillTier.NAMES[t] + "_drill"),
                        new ShapelessRecipe("", CraftingBookCategory.EQUIPMENT,
                                next, NonNullList.of(Ingredient.EMPTY,
                                DataComponentIngredient.of(false, prev), Ingredient.of(heads[t])))));
                // Carrying the result forward is what chains each tier onto the one before it.
                prev = next;
            }
        }
        // This is still called when csa is air; the list is then empty.
        registration.addRecipes(RecipeTypes.CRAFTING, drills);
    }

    static final class Display extends InsulationRecipe {
        /**
         * Insulation level the display upgrades to. Extension reads it to choose both the input
         * state and the pad.
         */
        final int target;

        Display(int target) {
            super(CraftingBookCategory.EQUIPMENT);
            this.target = target;
        }
    }

    /** Lists every armor piece with its result at the target insulation level. */
    static final class Extension implements ICraftingCategoryExtension<Display> {
        @Override
        public void setRecipe(RecipeHolder<Display> holder, IRecipeLayoutBuilder builder,
                              ICraftingGridHelper grid, IFocusGroup focuses) {
            // pieces and results are filled in step, so index i in both lists refers to the same
            // armor item.
            int target = holder.value().target;
            List<ItemStack> pieces = new ArrayList<>();
            List<ItemStack> results = new ArrayList<>();
            for (Item item : BuiltInRegistries.ITEM) {
                ItemStack s = new ItemStack(item);
                if (!Insulation.isArmorPiece(s)) continue;
                // For the advanced step the input must already carry basic insulation, so the
                // piece is tagged BASIC before it is copied. For the basic step the input stays
                // untagged.
                if (target == Insulation.ADVANCED) s.set(Insulation.LEVEL.get(), Insulation.BASIC);
                // Copying first means setting the result's level leaves the input stack unchanged.
                ItemStack out = s.copy();
                out.set(Insulation.LEVEL.get(), target);
                pieces.add(s);
                results.add(out);
            }
            ItemStack pad = new ItemStack(target == Insulation.ADVANCED
                    ? SSCore.ADVANCED_INSULATION_PAD.get() : SSCore.BASIC_INSULATION_PAD.get());
            // The first input slot cycles through every piece and the second holds the single pad.
            // A width and height of 0 make the grid helper lay the inputs out as shapeless.
            List<IRecipeSlotBuilder> slots = grid.createAndSetInputs(
                    builder, List.of(pieces, List.of(pad)), 0, 0);
            IRecipeSlotBuilder out = grid.createAndSetOutputs(builder, results);
            // Linking the piece slot to the output keeps the cycling in step, so the result shown
            // always matches the piece shown. This relies on both lists having the same order and
            // length.
            builder.createFocusLink(slots.get(0), out);
        }

        @Override
        public int getWidth(RecipeHolder<Display> holder) {
            // Returns 0, the same size passed to createAndSetInputs.
            return 0;
        }

        @Override
        public int getHeight(RecipeHolder<Display> holder) {
            return 0;
        }
    }

    /** Display-only shape for the armor-plating recipe. */
    static final class ArmorDisplay extends ArmorPlatingRecipe {
        ArmorDisplay() {
            // Uses the BUILDING book category, while the insulation display uses EQUIPMENT.
            super(CraftingBookCategory.BUILDING);
        }
    }

    /** Lists every armorable block with its armored result, source block preset. */
    static final class ArmorExtension implements ICraftingCategoryExtension<ArmorDisplay> {
        @Override
        public void setRecipe(RecipeHolder<ArmorDisplay> holder, IRecipeLayoutBuilder builder,
                              ICraftingGridHelper grid, IFocusGroup focuses) {
            List<ItemStack> blocks = new ArrayList<>();
            List<ItemStack> results = new ArrayList<>();
            for (Item item : BuiltInRegistries.ITEM) {
                ItemStack s = new ItemStack(item);
                // Only stacks accepted by Armor.canArmor are listed. The BlockItem cast below
                // relies on every accepted item being a block item.
                if (!Armor.canArmor(s)) continue;
                ItemStack out = new ItemStack(SSCore.ARMORED_BLOCK_ITEM.get());
                // Each result records the plated block's registry id in Armor.SOURCE. So although
                // the result item is always the armored block item, each result differs according
                // to its input.
                out.set(Armor.SOURCE.get(),
                        BuiltInRegistries.BLOCK.getKey(((BlockItem) item).getBlock()));
                blocks.add(s);
                results.add(out);
            }
            List<IRecipeSlotBuilder> slots = grid.createAndSetInputs(builder, List.of(
                    blocks, List.of(new ItemStack(SSCore.ARMOR_PLATE.get()))), 0, 0);
            IRecipeSlotBuilder out = grid.createAndSetOutputs(builder, results);
            // Same focus link as in Extension: the block slot and the result cycle together, index
            // by index.
            builder.createFocusLink(slots.get(0), out);
        }

        @Override
        public int getWidth(RecipeHolder<ArmorDisplay> holder) {
            return 0;
        }

        @Override
        public int getHeight(RecipeHolder<ArmorDisplay> holder) {
            return 0;
        }
    }
}
