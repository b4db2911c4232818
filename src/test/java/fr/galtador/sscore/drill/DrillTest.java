/*
 * Checks that crafting a drill head onto a portable drill raises its tier component by exactly one
 * step. It then checks that the tier gates harvest, dig speed and block breaking, and sizes the
 * fluid tank, the tooltip and the rendered head. drill() and head() build stacks by tier, and each
 * test runs in the booted game inherited from TestGame.
 */
package fr.galtador.sscore.drill;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.foundation.item.render.*;
import fr.galtador.sscore.*;
import net.mcreator.createstuffadditions.item.*;
import net.mcreator.createstuffadditions.item.renderer.*;
import net.mcreator.createstuffadditions.network.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DrillTest extends TestGame {
    /**
     * A tier of 0 or less leaves the tier component unset, so drill(0) is the untiered drill.
     */
    private static ItemStack drill(int tier) {
        ItemStack d = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create_sa", "portable_drill")));
        if (tier > 0) d.set(DrillTier.TIER.get(), tier);
        return d;
    }

    private static ItemStack head(int tier) {
        // Tier 1 picks vaporite, 2 orichalcum brass and 3 aetherite; any other value makes
        // List.get throw.
        return new ItemStack(List.of(SSCore.VAPORITE_DRILL_HEAD, SSCore.ORICHALCUM_BRASS_DRILL_HEAD, SSCore.AETHERITE_DRILL_HEAD).get(tier - 1).get());
    }

    @Test
    void headsUpgradeTheDrillOneTierAtATime() {
        ItemStack d = drill(0);
        // The custom name is set first to show that crafting replaces the item name but keeps the
        // player-given name, which getHoverName still returns.
        d.set(DataComponents.CUSTOM_NAME, Component.literal("Digger"));
        String[] names = {"Vaporite Portable Drill", "Orichalcum Brass Portable Drill", "Aetherite Portable Drill"};
        for (int t = 1; t <= 3; t++) {
            // Each craft takes the previous result, so step t sees a drill of tier t - 1.
            d = craft(head(t), d);
            assertEquals(t, DrillTier.tier(d));
            assertEquals(names[t - 1], d.get(DataComponents.ITEM_NAME).getString());
            assertEquals("Digger", d.getHoverName().getString());
        }
        // Rejected grids: skipping a tier, reusing or going back a tier, a drill already at tier
        // 3, two heads, an extra item, two drills, a lone item, and a foreign item with a head.
        assertNothingCrafts(new ItemStack[][] {{drill(0), head(2)}, {drill(1), head(1)}, {drill(1), head(3)}, {drill(3), head(3)},
                {drill(0), head(1), head(1)}, {drill(0), head(1), new ItemStack(Items.STICK)}, {drill(0), drill(0), head(1)},
                {drill(0)}, {head(1)}, {new ItemStack(Items.STICK), head(1)}});
    }

    @Test
    void tierGatesHarvestDigSpeedAndBreaking() {
        ServerPlayer p = player(-900.5, 64, 0.5);
        BlockPos pos = new BlockPos(-900, 64, 2);
        BlockState obsidian = Blocks.OBSIDIAN.defaultBlockState(), ore = SSCore.AETHERITE_ORE.get().defaultBlockState();
        set(pos, obsidian);
        p.setItemSlot(EquipmentSlot.MAINHAND, drill(0));
        // An untiered drill cannot harvest obsidian and gets dig speed -1 on it, yet 8 on plain
        // stone.
        assertFalse(p.hasCorrectToolForDrops(obsidian, GAME.level(), pos));
        assertEquals(-1f, p.getDigSpeed(obsidian, pos));
        assertEquals(8f, p.getDigSpeed(Blocks.STONE.defaultBlockState(), pos));
        p.gameMode.handleBlockBreakAction(pos, Direction.UP);
        // The refused break sends an action-bar message, and destroyBlock is refused as well,
        // bringing the count to two messages while the obsidian stays.
        assertEquals("This drill's tier is too low for this block", p.messages.get(0).text().getString());
        assertTrue(p.messages.get(0).actionBar());
        assertFalse(p.gameMode.destroyBlock(pos));
        assertEquals(obsidian, GAME.level().getBlockState(pos));
        assertEquals(2, p.messages.size());

        // Indexed by tier with slot 0 unused: tier 1 cannot dig the ore, tier 2 digs it at 12 and
        // tier 3 at 16, and drops need tier 2 or more.
        float[] oreSpeed = {-1f, -1f, 12f, 16f};
        for (int t = 1; t <= 3; t++) {
            p.setItemSlot(EquipmentSlot.MAINHAND, drill(t));
            assertEquals(oreSpeed[t], p.getDigSpeed(ore, pos));
            assertEquals(t >= 2, p.hasCorrectToolForDrops(ore, GAME.level(), pos));
        }
        p.setItemSlot(EquipmentSlot.MAINHAND, drill(1));
        assertEquals(10f, p.getDigSpeed(obsidian, pos));
        assertTrue(p.gameMode.destroyBlock(pos));
        // A block in both tags needs the higher tier.
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("needs_diamond_tool"), List.of("sscore:aetherite_ore"));
        assertFalse(DrillTier.allowed(drill(1), ore));

        // A plain vaporite pickaxe is not gated: breaking obsidian adds no message, and it mines
        // the ore at 8.5.
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(SSCore.VAPORITE_PICKAXE.get()));
        set(pos, obsidian);
        p.gameMode.handleBlockBreakAction(pos, Direction.UP);
        assertEquals(8.5f, p.getDigSpeed(ore, pos));
        assertEquals(2, p.messages.size());
    }

    /** Reaches the mixin targets only once the game has booted, so they load changed. */
    static final class Targets {
        static int tank(ItemStack drill) { return new CustomFluidHandlerItemStack(drill).getTankCapacity(0); }

        /**
         * Renders the drill in the GUI context, checks the tank capacity the renderer drew with,
         * and returns the sprite of the first quad of the last part drawn, which the test compares
         * with the head sprite.
         */
        static String drawnHead(ItemStack drill, int capacity) {
            PortableDrillItemRenderer renderer = new PortableDrillItemRenderer();
            PartialItemModelRenderer parts = new PartialItemModelRenderer();
            CustomRenderedItemModel model = new CustomRenderedItemModel(GAME.client().getModelManager().getModel(
                    net.minecraft.client.resources.model.ModelResourceLocation.inventory(SSCore.ARMOR_PLATE.getId())));
            renderer.renderByItem(drill, model, parts, ItemDisplayContext.GUI, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0);
            assertEquals(capacity, renderer.drawnCapacity);
            return parts.rendered.get(parts.rendered.size() - 1).model().getQuads(null, null, null).get(0).getSprite().toString();
        }
    }

    @Test
    void tankTooltipAndRendererFollowTheTier() {
        // Indexed by tier: 1000 mB untiered, then 1.5, 2 and 3 times that base.
        int[] capacity = {1000, 1500, 2000, 3000};
        for (int t = 0; t <= 3; t++) {
            assertEquals(capacity[t], Targets.tank(drill(t)));
            assertTrue(tooltip(drill(t)).contains("Capacity: " + capacity[t] + " mB"));
            // An untiered drill keeps the stock head sprite; each tier uses the head named by
            // DrillTier.NAMES.
            assertEquals(t == 0 ? "create_sa:item/portable_drill/head" : "sscore:item/drill_head_" + DrillTier.NAMES[t],
                    Targets.drawnHead(drill(t), capacity[t]));
        }
        try {
            // The base comes from this shared value: 1001 × 1.5 = 1501.5 is expected as 1502, and
            // finally puts back 1000 so later tests see the usual base.
            CreateSaModVariables.MapVariables.INSTANCE.gadgetCapacity = 1001;
            assertEquals(1502, Targets.tank(drill(1)));
        } finally {
            CreateSaModVariables.MapVariables.INSTANCE.gadgetCapacity = 1000;
        }
    }
}
