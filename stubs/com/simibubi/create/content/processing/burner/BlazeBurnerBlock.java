// Stand-in for Create's BlazeBurnerBlock.
package com.simibubi.create.content.processing.burner;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlazeBurnerBlock extends Block {
    public static final EnumProperty<HeatLevel> HEAT_LEVEL = EnumProperty.create("blaze", HeatLevel.class);

    public BlazeBurnerBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HEAT_LEVEL, HeatLevel.SMOULDERING));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers only the heat level; Create's burner also has a horizontal facing.
        super.createBlockStateDefinition(builder.add(HEAT_LEVEL));
    }

    public enum HeatLevel { NONE, SMOULDERING, FADING, KINDLED, SEETHING }
}
