// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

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
        return true;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        BlockEntity twin = client == null ? null : client.getBlockEntity(pos);
        if (be != null && twin != null && be.getUpdatePacket() != null) twin.handleUpdateTag(be.getUpdateTag(registryAccess()), registryAccess());
    }

    public <T extends ParticleOptions> int sendParticles(ServerPlayer player, T options, boolean longDistance,
                                                         double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) player.receivedParticles.add(options);
        return count;
    }

    public void tick() {
        gameTime++;
        tickBlockEntities();
        for (ServerPlayer p : players()) p.tick();
    }
}
