/*
 * A kinetic block that takes rotation through a shaft on its underside and faces one of the four
 * horizontal directions. Each block instance carries two fixed settings, maxTier and airPerSecond.
 * The block entity reads them through an instanceof check to cap the size picker and to set the
 * air refill amount. Using the block with an empty main hand flips the block entity's bubble
 * visibility on the server and reports the new state in the action bar.
 */
package fr.galtador.sscore.pressurizer;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import fr.galtador.sscore.SSCore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class PressurizerBlock extends KineticBlock implements IBE<PressurizerBlockEntity> {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Upper bound of the size picker in BubbleSizeBehaviour.
     */
    private final int maxTier;
    /**
     * Air given per refill, about once a second. A value of 0 turns off backtank refills and hides
     * the goggle air line.
     */
    private final int airPerSecond;

    public PressurizerBlock(Properties properties, int maxTier, int airPerSecond) {
        super(properties);
        this.maxTier = maxTier;
        this.airPerSecond = airPerSecond;
        // FACING must have a default value before placement overrides it.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    public int maxTier() { return maxTier; }
    public int airPerSecond() { return airPerSecond; }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Only an empty main hand toggles the bubble; any held item returns PASS so other handling
        // can run.
        if (!player.getMainHandItem().isEmpty()) return InteractionResult.PASS;
        // The client only reports success. The toggle happens on the server, and toggleBubble
        // syncs the result back to clients.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        withBlockEntityDo(level, pos, be -> {
            be.toggleBubble();
            // Reads showBubble after the toggle, so the message names the new state. The true
            // argument sends it to the action bar rather than chat.
            player.displayClientMessage(Component.translatable(be.showBubble
                ? "sscore.pressurizer.bubble_shown" : "sscore.pressurizer.bubble_hidden"), true);
        });
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is added before super runs, so the kinetic base's own properties join the same
        // state definition.
        super.createBlockStateDefinition(builder.add(FACING));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the placer: a player looking north places a block facing south, with the
        // scroll box toward them.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return Direction.Axis.Y;
    }

    @Override
    public boolean hasShaftTowards(LevelReader level, BlockPos pos,
                                   BlockState state, Direction face) {
        // Only the bottom face connects to a shaft, which matches the Y rotation axis.
        return face == Direction.DOWN;
    }

    @Override
    public Class<PressurizerBlockEntity> getBlockEntityClass() {
        return PressurizerBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends PressurizerBlockEntity> getBlockEntityType() {
        return SSCore.PRESSURIZER_BE.get();
    }
}
