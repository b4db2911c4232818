/*
 * A placed armored block whose state stores only a weight index from 0 to 4 into
 * Armor.WEIGHT_MASSES, and whose entity keeps the source block id. The weight is fixed at
 * placement from the held stack's SOURCE component through Armor.weightFor. Every state gets an
 * ArmoredBlockEntity.
 */
package fr.galtador.sscore.armor;

import fr.galtador.sscore.SSCore;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ArmoredBlock extends Block implements EntityBlock {

    /** 0..4, indexing {@link Armor#WEIGHT_MASSES} (kPG). */
    public static final IntegerProperty WEIGHT =
            IntegerProperty.create("weight", 0, Armor.WEIGHT_MASSES.length - 1);

    public ArmoredBlock(Properties properties) {
        super(properties);
        // Index 2 is DEFAULT_WEIGHT, which is 1.25 kPG.
        registerDefaultState(defaultBlockState().setValue(WEIGHT, Armor.DEFAULT_WEIGHT));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WEIGHT);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Block src = Armor.sourceBlock(context.getItemInHand().get(Armor.SOURCE.get()));
        // An unknown or unregistered source gives DEFAULT_WEIGHT. Example: a source of mass 2.0
        // gives 2.25, the nearest entry is 2.25, and the index is 3.
        return defaultBlockState().setValue(WEIGHT, Armor.weightFor(src));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The ARMORED_BE holder must be registered before any of these blocks is placed or loaded.
        return new ArmoredBlockEntity(SSCore.ARMORED_BE.get(), pos, state);
    }

}
