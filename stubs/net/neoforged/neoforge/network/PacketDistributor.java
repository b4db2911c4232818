// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... others) {
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer sender = mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID());
        for (CustomPacketPayload p : concat(payload, others)) {
            PayloadRegistrar.Registration reg = PayloadRegistrar.TO_SERVER.get(p.type().id());
            if (reg == null) throw new IllegalStateException("No server handler for payload " + p.type().id());
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
            reg.codec().encode(buf, p);
            // NeoForge sends the payload over the connection, but here the server handler runs at
            // once on the calling thread, and enqueueWork runs its task immediately.
            reg.handler().handle((CustomPacketPayload) reg.codec().decode(buf), new IPayloadContext() {
                @Override public Player player() { return sender; }
                @Override public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
            });
        }
    }

    private static CustomPacketPayload[] concat(CustomPacketPayload first, CustomPacketPayload[] rest) {
        CustomPacketPayload[] all = new CustomPacketPayload[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }
}
