// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /**
     * Extra field with no counterpart in Minecraft's ServerPlayer.
     */
    public final List<ParticleOptions> receivedParticles = new ArrayList<>();

    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

    public ServerLevel serverLevel() { return (ServerLevel) level; }
}
