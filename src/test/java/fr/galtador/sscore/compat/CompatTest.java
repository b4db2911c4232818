/*
 * Checks the integrations: the JEI crafting recipes the plugins expose and their slot layouts, the
 * ponder scenes for the pressurizers and the armor, and the tooltip cleanup of createpropulsion
 * lines. The JEI recipes are read by index in a fixed order: two insulation steps, then plating,
 * then three drill steps.
 */
package fr.galtador.sscore.compat;

import java.util.*;

import fr.galtador.sscore.*;
import fr.galtador.sscore.armor.*;
import fr.galtador.sscore.drill.*;
import mezz.jei.api.recipe.*;
import mezz.jei.library.load.*;
import net.createmod.ponder.foundation.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompatTest extends TestGame {
    private static List<ItemStack> slot(PluginLoader.Layout layout, RecipeIngredientRole role, int i) {
        return layout.getSlots(role).get(i).getStacks();
    }

    @Test
    void jeiLaysOutInsulationPlatingAndChainedDrillSteps() {
        PluginLoader jei = new PluginLoader(GAME.jeiPlugins());
        List<RecipeHolder<CraftingRecipe>> recipes = jei.getCraftingRecipes();
        // Six recipes: indices 0 and 1 insulate to levels 1 and 2, index 2 is plating, and indices
        // 3 to 5 raise drill tiers 1 to 3.
        assertEquals(6, recipes.size());
        for (int target = 1; target <= 2; target++) {
            PluginLoader.Layout layout = jei.layout(recipes.get(target - 1));
            List<ItemStack> pieces = slot(layout, RecipeIngredientRole.INPUT, 0), results = slot(layout, RecipeIngredientRole.OUTPUT, 0);
            // Input pieces and results pair up by index, with at least eight pieces per step.
            assertTrue(pieces.size() >= 8 && pieces.size() == results.size());
            for (int i = 0; i < pieces.size(); i++) {
                assertTrue(Insulation.isArmorPiece(pieces.get(i)) && pieces.get(i).is(results.get(i).getItem()));
                assertEquals(List.of(target - 1, target), List.of(Insulation.level(pieces.get(i)), Insulation.level(results.get(i))));
            }
            assertTrue(slot(layout, RecipeIngredientRole.INPUT, 1).get(0).is((target == 1 ? SSCore.BASIC_INSULATION_PAD : SSCore.ADVANCED_INSULATION_PAD).get()));
            // A single focus link ties the first input slot to the first output slot.
            assertEquals(List.of(List.of(layout.getSlots(RecipeIngredientRole.INPUT).get(0), layout.getSlots(RecipeIngredientRole.OUTPUT).get(0))),
                    layout.getFocusLinks());
        }
        PluginLoader.Layout plating = jei.layout(recipes.get(2));
        List<ItemStack> blocks = slot(plating, RecipeIngredientRole.INPUT, 0), armored = slot(plating, RecipeIngredientRole.OUTPUT, 0);
        assertTrue(blocks.size() >= 5);
        for (int i = 0; i < blocks.size(); i++) {
            assertTrue(Armor.canArmor(blocks.get(i)));
            // Each armored output carries the registry id of the block at the same index.
            assertEquals(BuiltInRegistries.BLOCK.getKey(((BlockItem) blocks.get(i).getItem()).getBlock()), armored.get(i).get(Armor.SOURCE.get()));
        }
        assertTrue(slot(plating, RecipeIngredientRole.INPUT, 1).get(0).is(SSCore.ARMOR_PLATE.get()));
        ItemStack previous = null;
        for (int t = 1; t <= 3; t++) {
            PluginLoader.Layout step = jei.layout(recipes.get(2 + t));
            ItemStack drill = slot(step, RecipeIngredientRole.INPUT, 0).get(0), result = slot(step, RecipeIngredientRole.OUTPUT, 0).get(0);
            assertEquals(List.of(t - 1, t), List.of(DrillTier.tier(drill), DrillTier.tier(result)));
            // Each drill step's input equals the previous step's output, so the three steps chain
            // from tier 0 to tier 3.
            if (previous != null) assertTrue(ItemStack.isSameItemSameComponents(previous, drill));
            previous = result;
        }
    }

    @Test
    void ponderScenesCoverThePressurizersAndTheArmorAndRunInOrder() {
        PonderIndex.registerAll();
        assertTrue(PonderIndex.getComponents().containsAll(List.of(SSCore.BRASS_PRESSURIZER.getId(), SSCore.ORICHALCUM_BRASS_PRESSURIZER.getId(),
                SSCore.AETHERIC_PRESSURIZER.getId(), SSCore.ARMOR_PLATE.getId(), SSCore.ARMORED_BLOCK.getId())));
        List<String> steps = PonderIndex.getScenes(SSCore.AETHERIC_PRESSURIZER.getId()).get(0).run();
        assertEquals("title pressurizer Pressurizing a cabin", steps.get(0));
        assertEquals("finished", steps.get(steps.size() - 1));
        List<String> changes = steps.stream().filter(s -> s.startsWith("setKineticSpeed") || s.startsWith("setBlock") || s.startsWith("modify"))
                .map(s -> s.replaceAll(" true$", "").replaceAll("^(\\w+).* (\\S+)$", "$1 $2")).toList();
        assertEquals(List.of("setKineticSpeed 32.0", "modifyBlockEntityNBT {ScrollValue=2}", "setKineticSpeed 0.0",
                "setBlock Block{sscore:orichalcum_brass_pressurizer}[facing=south]", "setKineticSpeed 32.0",
                "setBlock Block{sscore:aetheric_pressurizer}[facing=south]", "setKineticSpeed 32.0"), changes);
        // The third-to-last step is the closing text about the aetheric pressurizer's reach and
        // refill speed.
        assertTrue(steps.get(steps.size() - 3).startsWith("text 80 The Aetheric Pressurizer reaches 96 blocks across and refills them twice as fast. at"));
        List<String> armor = PonderIndex.getScenes(SSCore.ARMOR_PLATE.getId()).get(0).run();
        assertEquals("title armor_plating Armoring blocks", armor.get(0));
        // No raw sscore.ponder. key may appear in either scene's steps.
        assertFalse((steps + "" + armor).contains("sscore.ponder."));
        List<String> sources = armor.stream()
                .filter(s -> s.startsWith("modifyBlockEntityNBT")).map(s -> s.replaceAll(".*Source=([^}]*)}$", "$1")).toList();
        // The Source values in the armor scene's NBT changes list the blocks it armors, in order.
        assertEquals(List.of("minecraft:stone_bricks", "minecraft:oak_planks", "minecraft:bricks", "create:brass_casing"), sources);
    }

    @Test
    void propulsionLinesAndTheBlanksTheyLeaveAreCleaned() {
        Component blank = Component.literal(" ");
        // Removes createpropulsion lines, including one nested inside another translation and one
        // appended to an empty literal, together with the blank lines around them; only Keep
        // survives.
        assertEquals(List.of("Aerolite Shard", "Keep"), tooltip(new ItemStack(SSCore.AEROLITE_SHARD.get()), blank, Component.translatable("createpropulsion.tooltip.a"), Component.literal("Keep"),
                blank, blank, Component.translatable("x.y", Component.translatable("createpropulsion.tooltip.b")), blank,
                Component.literal("").append(Component.translatable("createpropulsion.tooltip.c"))));
        // Two blanks in a row between kept lines collapse to one, and the removed line at the
        // start takes no kept line with it.
        assertEquals(List.of("Aerolite Shard", "Keep", " ", "More"), tooltip(new ItemStack(SSCore.AEROLITE_SHARD.get()), Component.translatable("createpropulsion.tooltip.a"),
                Component.literal("Keep"), blank, blank, Component.literal("More")));
        // With nothing to remove, the blank lines stay where they are.
        assertEquals(List.of("Aerolite Shard", " ", "Keep", " "), tooltip(new ItemStack(SSCore.AEROLITE_SHARD.get()), blank, Component.literal("Keep"), blank));
    }
}
