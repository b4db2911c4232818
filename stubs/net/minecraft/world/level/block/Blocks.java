// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Registers nine blocks with only occlusion and correct-tool flags, whereas Minecraft's Blocks
 * also sets strength, sound and map colour for most.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noOcclusion()));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of()));
    public static final Block BRICKS = register("bricks", new Block(Properties.of().requiresCorrectToolForDrops()));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(Properties.of().requiresCorrectToolForDrops()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().requiresCorrectToolForDrops()));
    public static final Block GLASS = register("glass", new Block(Properties.of().noOcclusion()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().noOcclusion()));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of()));


    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
