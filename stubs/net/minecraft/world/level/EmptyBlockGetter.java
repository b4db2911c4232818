// Stand-in for Minecraft's EmptyBlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;

    @Override public BlockState getBlockState(BlockPos pos) { return Blocks.AIR.defaultBlockState(); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return null; }
}
