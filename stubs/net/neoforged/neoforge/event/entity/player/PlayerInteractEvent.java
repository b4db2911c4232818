// Stand-in for NeoForge's PlayerInteractEvent, with the left-click on a block.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos() { return pos; }

    public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Action action;

        /**
         * The face argument is dropped here, while NeoForge's LeftClickBlock keeps it and returns
         * it from getFace.
         */
        public LeftClickBlock(Player player, BlockPos pos, Direction face, Action action) {
            super(player, pos);
            this.action = action;
        }

        public Action getAction() { return action; }

        public enum Action { START, STOP, ABORT, CLIENT_HOLD }
    }
}
