// Stand-in for NeoForge's PlayerEvent and the player events the mod listens to.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    public static class HarvestCheck extends PlayerEvent {
        private final BlockState state;
        private boolean canHarvest;

        /**
         * The level and pos are dropped, while NeoForge's HarvestCheck exposes them through
         * getLevel and getPos.
         */
        public HarvestCheck(Player player, BlockState state, Level level, BlockPos pos, boolean canHarvest) {
            super(player);
            this.state = state;
            this.canHarvest = canHarvest;
        }

        public BlockState getTargetBlock() { return state; }
        public boolean canHarvest() { return canHarvest; }
        public void setCanHarvest(boolean canHarvest) { this.canHarvest = canHarvest; }
    }

    public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
        private final BlockState state;
        private float newSpeed;

        /**
         * The position is dropped and the original speed is not kept, while NeoForge's event
         * offers getPosition and getOriginalSpeed.
         */
        public BreakSpeed(Player player, BlockState state, float original, BlockPos pos) {
            super(player);
            this.state = state;
            this.newSpeed = original;
        }

        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float speed) { newSpeed = speed; }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) {
            super(player);
            this.endConquered = endConquered;
        }

        public boolean isEndConquered() { return endConquered; }
    }
}
