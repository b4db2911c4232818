// Stand-in for Create's AllBlocks.
package com.simibubi.create;

import java.util.function.*;

import com.simibubi.create.content.processing.burner.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class AllBlocks {
    public static final Supplier<BlazeBurnerBlock> BLAZE_BURNER = register("blaze_burner",
            new BlazeBurnerBlock(Properties.of().noOcclusion()));
    public static final Supplier<Block> LIT_BLAZE_BURNER = register("lit_blaze_burner",
            new Block(Properties.of().noOcclusion()));
    public static final Supplier<Block> BRASS_CASING = register("brass_casing", new Block(Properties.of()));

    public static void register() {}

    /**
     * Registers straight into vanilla registries, where Create uses Registrate.
     */
    private static <T extends Block> Supplier<T> register(String name, T block) {
        ResourceLocation id = ResourceLocation.parse("create:" + name);
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(Registry.register(BuiltInRegistries.BLOCK, id, block), new Item.Properties()));
        return () -> block;
    }
}
