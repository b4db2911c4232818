// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ClientLevel client;
    public final List<ItemStack> drops = new ArrayList<>();
    public int droppedXp;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers().stream().filter(p -> p.level() == this).toList();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        super.setBlock(pos, state, flags);
        if (client != null) {
            client.setBlock(pos, state, flags);
            sendBlockUpdated(pos, state, state, flags);
        }
        // Always true here; Minecraft returns false when the block could not be set.
        return true;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        BlockEntity twin = client == null ? null : client.getBlockEntity(pos);
        if (be != null && twin != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet)
            twin.handleUpdateTag(packet.tag(), registryAccess());
    }

    public <T extends ParticleOptions> int sendParticles(ServerPlayer player, T options, boolean longDistance,
                                                         double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Each particle is recorded for the player whatever the distance; Minecraft sends one
        // packet and skips far players.
        for (int i = 0; i < count; i++) player.receivedParticles.add(options);
        return count;
    }

    public void tick() {
        gameTime++;
        tickBlockEntities();
        for (ServerPlayer p : players()) p.tick();
    }
}
