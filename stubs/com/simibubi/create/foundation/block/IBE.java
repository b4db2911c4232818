// Stand-in for Create's IBE.
package com.simibubi.create.foundation.block;

import java.util.function.*;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    @Override
    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }

    @Override
    default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Casts every block entity to SmartBlockEntity; Create gives a ticker only when the
        // block-entity class is one.
        return (l, pos, s, be) -> ((SmartBlockEntity) be).tick();
    }

    default void withBlockEntityDo(BlockGetter world, BlockPos pos, Consumer<T> action) {
        BlockEntity be = world.getBlockEntity(pos);
        if (getBlockEntityClass().isInstance(be)) action.accept(getBlockEntityClass().cast(be));
    }
}
