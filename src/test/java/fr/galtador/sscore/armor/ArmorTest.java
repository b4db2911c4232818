/*
 * Tests armored blocks end to end: the plating recipe, the tooltip, placement weight taken from
 * the source's physics mass, block entity save and load, client sync, drops, and the baked block
 * and item models. Masses set through setMass are cleared in finally blocks so later tests see
 * default masses.
 */
package fr.galtador.sscore.armor;

import java.util.*;

import dev.ryanhcode.sable.physics.config.block_properties.*;
import fr.galtador.sscore.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.model.data.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ArmorTest extends TestGame {
    /**
     * A fixed seed keeps the model quad lookups repeatable.
     */
    private static final RandomSource RAND = RandomSource.create(1);

    private static ItemStack plate() { return new ItemStack(SSCore.ARMOR_PLATE.get()); }
    /**
     * Crafts in a two-slot row, block first and plate second.
     */
    private static ItemStack armored(ItemStack block) { return craft(block, plate()); }
    private static List<String> sprites(List<BakedQuad> quads) { return quads.stream().map(q -> q.getSprite().toString()).toList(); }

    @Test
    void plateArmorsFullSolidBlocksOnly() {
        ItemStack stone = armored(new ItemStack(Items.STONE));
        assertEquals(ResourceLocation.withDefaultNamespace("stone"), stone.get(Armor.SOURCE.get()));
        assertEquals(List.of("Armored Stone", "Mass: 1.25 kpg"), tooltip(stone));
        // Lines added by another mod are kept except its mass line, which the mod's own line
        // replaces: Sturdy stays and Mass: 1.0 kpg goes.
        assertEquals(List.of("Armored Stone", "Sturdy", "Mass: 1.25 kpg"),
                tooltip(stone, Component.literal("Sturdy"), Component.literal("Mass: 1.0 kpg")));
        // Chest and glass are refused as sources. An already armored block, two plates, a second
        // block, a pressurizer and a lone block also give nothing.
        assertNothingCrafts(new ItemStack[][] {{new ItemStack(Items.CHEST), plate()}, {new ItemStack(Items.GLASS), plate()},
                {stone, plate()}, {plate(), plate()}, {new ItemStack(Items.STONE), new ItemStack(Items.BRICKS), plate()},
                {new ItemStack(SSCore.BRASS_PRESSURIZER.get()), plate()}, {new ItemStack(Items.STONE)}});
    }

    @Test
    void placedBlockWeighsItsSourceKeepsItAndBreaksBackIntoIt() {
        ServerPlayer p = player(-700.5, 64, 0.5);
        BlockPos pos = new BlockPos(-700, 64, 3);
        ItemStack stack = armored(new ItemStack(Items.STONE));
        ItemStack expected = stack.copy();
        use(p, stack, pos);
        // Stone gives WEIGHT 2; with bricks set to mass 2.0 further down, the weight is 3,
        // matching the mass table in the next test.
        assertEquals(2, GAME.level().getBlockState(pos).getValue(ArmoredBlock.WEIGHT));
        ArmoredBlockEntity be = (ArmoredBlockEntity) GAME.level().getBlockEntity(pos);
        assertEquals(Blocks.STONE.defaultBlockState(), be.getModelData().get(ArmoredBlockEntity.SOURCE_STATE));
        // Round-trips the block entity through its saved tag into a fresh entity, to check that
        // the source state survives loading.
        ArmoredBlockEntity loaded = new ArmoredBlockEntity(SSCore.ARMORED_BE.get(), pos, be.getBlockState());
        loaded.loadWithComponents(be.saveWithoutMetadata(GAME.level().registryAccess()), GAME.level().registryAccess());
        assertEquals(Blocks.STONE.defaultBlockState(), loaded.sourceState());
        // The client-side block entity also resolves stone, so the source reaches the client.
        assertEquals(Blocks.STONE.defaultBlockState(), ((ArmoredBlockEntity) GAME.client().level.getBlockEntity(pos)).sourceState());

        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(SSCore.VAPORITE_PICKAXE.get()));
        int drops = GAME.level().drops.size();
        p.gameMode.destroyBlock(pos);
        assertTrue(GAME.level().getBlockState(pos).isAir());
        // Breaking drops an armored stack with the same item and components as the one that was
        // crafted.
        assertTrue(ItemStack.isSameItemSameComponents(expected, GAME.level().drops.get(drops)));

        try {
            PhysicsBlockPropertyTypes.setMass(Blocks.BRICKS, 2.0);
            use(p, armored(new ItemStack(Items.BRICKS)), pos);
            assertEquals(3, GAME.level().getBlockState(pos).getValue(ArmoredBlock.WEIGHT));
        } finally {
            PhysicsBlockPropertyTypes.clearMasses();
        }
    }

    @Test
    void weightIsTheNearestCanonicalMassAndUnknownSourcesFallBack() {
        // Mass and expected weight in pairs: 0 gives 0, 0.6 gives 1, 0.75 and 1.0 give 2, 2.0 and
        // 3.0 give 3, and 3.5 gives 4.
        double[] masses = {0.0, 0.6, 0.75, 1.0, 2.0, 3.0, 3.5};
        int[] weights = {0, 1, 2, 2, 3, 3, 4};
        try {
            for (int i = 0; i < masses.length; i++) {
                PhysicsBlockPropertyTypes.setMass(Blocks.OAK_PLANKS, masses[i]);
                assertEquals(weights[i], Armor.weightFor(Blocks.OAK_PLANKS), "mass " + masses[i]);
            }
        } finally {
            PhysicsBlockPropertyTypes.clearMasses();
        }
        ItemStack unknown = new ItemStack(SSCore.ARMORED_BLOCK_ITEM.get());
        // A source id with no registered block: the tooltip falls back to Armored Block, placement
        // uses DEFAULT_WEIGHT, and the model data carries no source state.
        unknown.set(Armor.SOURCE.get(), ResourceLocation.fromNamespaceAndPath("gone", "block"));
        assertEquals(List.of("Armored Block"), tooltip(unknown));
        BlockPos pos = new BlockPos(-700, 70, 0);
        use(player(-700.5, 70, 2.5), unknown, pos);
        assertEquals(Armor.DEFAULT_WEIGHT, GAME.level().getBlockState(pos).getValue(ArmoredBlock.WEIGHT));
        assertNull(((ArmoredBlockEntity) GAME.level().getBlockEntity(pos)).getModelData().get(ArmoredBlockEntity.SOURCE_STATE));
    }

    @Test
    void bakedModelsDrawTheSourceAndTheChassis() {
        ResourceLocation id = SSCore.ARMORED_BLOCK.getId();
        // There is one model per WEIGHT value from 0 to 4, and each is an armored baked model.
        for (int w = 0; w < 5; w++)
            assertInstanceOf(ArmoredBakedModel.class, GAME.client().getModelManager().getModel(new ModelResourceLocation(id, "weight=" + w)));
        BlockState state = SSCore.ARMORED_BLOCK.get().defaultBlockState();
        BakedModel block = GAME.client().getBlockRenderer().getBlockModel(state);
        ModelData stone = ModelData.builder().with(ArmoredBlockEntity.SOURCE_STATE, Blocks.STONE.defaultBlockState()).build();
        // The source's sprites come back in the solid layer and the chassis in cutout; with empty
        // model data and no render type, only the chassis is returned.
        assertEquals(List.of("minecraft:block/stone"), sprites(block.getQuads(state, null, RAND, stone, RenderType.solid())));
        assertEquals(List.of("sscore:block/armor_chassis"), sprites(block.getQuads(state, null, RAND, stone, RenderType.cutout())));
        assertEquals(List.of(RenderType.solid(), RenderType.cutout()), block.getRenderTypes(state, RAND, stone).asList());
        assertEquals("minecraft:block/stone", block.getParticleIcon(stone).toString());
        assertEquals(List.of("sscore:block/armor_chassis"), sprites(block.getQuads(state, null, RAND, ModelData.EMPTY, null)));

        BakedModel item = GAME.client().getModelManager().getModel(ModelResourceLocation.inventory(id));
        assertInstanceOf(ArmoredItemModel.class, item);
        ItemStack stack = armored(new ItemStack(Items.STONE));
        // The item model picks its model through the stack's overrides; the resolved model draws
        // the source and then the chassis, in a single render pass.
        BakedModel resolved = item.getOverrides().resolve(item, stack, null, null, 0);
        assertEquals(List.of("minecraft:block/stone", "sscore:block/armor_chassis"), sprites(resolved.getQuads(null, null, RAND)));
        assertEquals(List.of(resolved), resolved.getRenderPasses(stack, false));
    }
}
