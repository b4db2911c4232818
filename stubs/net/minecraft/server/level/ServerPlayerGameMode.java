// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItemOn(ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        InteractionResult used = player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit);
        if (used != InteractionResult.PASS) return used;
        // Only block items act here; Minecraft also calls useOn for other items.
        if (stack.getItem() instanceof BlockItem item) return item.place(new BlockPlaceContext(player, hand, stack, hit));
        return InteractionResult.PASS;
    }

    public void handleBlockBreakAction(BlockPos pos, Direction face) {
        // Only posts the start event; Minecraft also tracks mining progress.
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
            // Drops and experience are collected on the level here instead of being spawned into
            // the world.
            level.drops.addAll(Block.getDrops(state, level, pos, be));
            level.droppedXp += state.getBlock().getExpDrop(state, level, pos, be, player, player.getMainHandItem());
        }
        return true;
    }
}
