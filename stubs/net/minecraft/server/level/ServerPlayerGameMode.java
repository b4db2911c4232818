// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItemOn(ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (stack.isEmpty()) {
            BlockState state = player.level().getBlockState(hit.getBlockPos());
            return state.useWithoutItem(player.level(), player, hit);
        }
        if (stack.getItem() instanceof BlockItem item) return item.place(new BlockPlaceContext(player, hand, stack, hit));
        return InteractionResult.PASS;
    }

    public void handleBlockBreakAction(BlockPos pos, Direction face) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face, PlayerInteractEvent.LeftClickBlock.Action.START));
    }

    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
        BlockEntity be = level.getBlockEntity(pos);
        boolean harvest = !player.isCreative() && player.hasCorrectToolForDrops(state, level, pos);
        level.removeBlock(pos, false);
        if (harvest) {
            level.drops.addAll(Block.getDrops(state, level, pos, be));
            level.droppedXp += state.getBlock().getExpDrop(state, level, pos, be, player, player.getMainHandItem());
        }
        return true;
    }
}
