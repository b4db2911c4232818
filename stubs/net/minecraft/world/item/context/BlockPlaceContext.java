// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public Level getLevel() { return player.level(); }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return stack; }

    public BlockPos getClickedPos() {
        BlockPos pos = hit.getBlockPos();
        // Only air counts as replaceable here, while Minecraft places into any block that can be
        // replaced, such as grass or snow layers.
        return getLevel().getBlockState(pos).isAir() ? pos : pos.relative(hit.getDirection());
    }

    public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
