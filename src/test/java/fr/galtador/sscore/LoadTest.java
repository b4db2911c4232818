/*
 * Verifies what loading registered under the sscore namespace, the creative tab's contents and
 * icon, and the pickaxe tiers and ore drops. Counts come from filtering each registry's keys by
 * namespace, so entries from other mods do not change them.
 */
package fr.galtador.sscore;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadTest extends TestGame {
    private static long count(Registry<?> registry) {
        // Counts ids by namespace only, so adding a block or item under sscore changes the
        // expected numbers below.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("sscore")).count();
    }

    @Test
    void loaderFillsEveryRegister() {
        assertEquals(11, count(BuiltInRegistries.BLOCK));
        assertEquals(36, count(BuiltInRegistries.ITEM));
        assertEquals(2, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(3, count(BuiltInRegistries.MOB_EFFECT));
        assertEquals(3, count(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals(List.of("sscore:insulation", "sscore:armored_source", "sscore:drill_tier"), BuiltInRegistries.DATA_COMPONENT_TYPE
                .keySet().stream().map(Object::toString).filter(s -> s.startsWith("sscore:")).toList());
        assertEquals(3, MixinLauncher.applied().size());
        assertTrue(GAME.subscribers().contains(SSCoreClient.class));
        assertEquals(3, GAME.loaded().get("recipes"));
        assertEquals(11, GAME.loaded().get("loot tables"));
    }

    @Test
    void creativeTabListsTheEntriesInCodeOrder() {
        CreativeModeTab tab = SSCore.TAB.get();
        assertEquals("SS Core", tab.getDisplayName().getString());
        assertSame(SSCore.AETHERITE_CRYSTAL.get(), tab.getIconItem().getItem());
        String order = "vaporite_ore raw_vaporite crushed_raw_vaporite vaporite_crystal vaporite_block orichalcum_ore raw_orichalcum "
                + "crushed_raw_orichalcum orichalcum_nugget orichalcum_ingot orichalcum_block aetherite_ore raw_aetherite crushed_raw_aetherite "
                + "aetherite_crystal aetherite_block aerolite_shard orichalcum_brass_ingot pressure_crystal steam_steel_ingot aetheric_alloy_ingot "
                + "levitation_core basic_insulation_pad advanced_insulation_pad vaporite_pickaxe orichalcum_brass_pickaxe aetherite_pickaxe "
                + "vaporite_drill_head orichalcum_brass_drill_head aetherite_drill_head aerolite_buoyancy_block armor_plate brass_pressurizer "
                + "orichalcum_brass_pressurizer aetheric_pressurizer";
        // Maps each displayed stack to its item path and compares in order, so reordering entries
        // in the tab builder changes the expected string.
        assertEquals(List.of(order.split(" ")), tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream()
                .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
    }

    @Test
    void pickaxesCarryTheirTiersAndOresDropTheirExperience() {
        assertSame(SSCore.AETHERITE_TIER, SSCore.AETHERITE_PICKAXE.get().getTier());
        assertEquals(9.5f, new ItemStack(SSCore.ORICHALCUM_BRASS_PICKAXE.get()).getDestroySpeed(Blocks.STONE.defaultBlockState()));
        ServerPlayer miner = player(-500, 64, 0);
        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(SSCore.AETHERITE_PICKAXE.get()));
        for (int i = 0; i < 20; i++) {
            BlockPos pos = new BlockPos(-500, 60, i);
            set(pos, (i % 2 == 0 ? SSCore.VAPORITE_ORE : SSCore.ORICHALCUM_ORE).get().defaultBlockState());
            int xp = GAME.level().droppedXp;
            miner.gameMode.destroyBlock(pos);
            int gained = GAME.level().droppedXp - xp;
            // Vaporite ore gives 2 to 5 xp and orichalcum none, and each break's newest drop is
            // the matching raw item.
            assertTrue(i % 2 == 0 ? gained >= 2 && gained <= 5 : gained == 0, "xp " + gained);
            ItemStack drop = GAME.level().drops.get(GAME.level().drops.size() - 1);
            assertSame(i % 2 == 0 ? SSCore.RAW_VAPORITE.get() : SSCore.RAW_ORICHALCUM.get(), drop.getItem());
        }
    }
}
