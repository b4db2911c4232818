package fr.galtador.sscore.enchant;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server side of the Aerial Leap enchantment.
 *
 * The client sends a leap intent when Jump is pressed midair. This side
 * validates it, allows one leap per airtime, reduces the fall distance and
 * shows the puff to other players. The usage flag clears when the player
 * touches the ground.
 */
@EventBusSubscriber(modid = "sscore")
public final class AerialLeap {

    private AerialLeap() {}

    public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
            Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("sscore", "aerial_leap"));

    /**
     * Stored in the player's persistent data, so the flag is saved with the player.
     */
    private static final String USED = "sscore_leap_used";

    /** Fall distance, in blocks, taken off by a leap. */
    private static final float LEAP_HEIGHT = 1.5F;

    /** C2S intent sent when the Jump key is pressed while airborne. */
    public record LeapPayload() implements CustomPacketPayload {
        public static final Type<LeapPayload> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath("sscore", "aerial_leap"));
        public static final StreamCodec<RegistryFriendlyByteBuf, LeapPayload> CODEC =
                StreamCodec.unit(new LeapPayload());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Client and server must register the same version string, "1", for the payload to be
        // accepted.
        event.registrar("1").playToServer(LeapPayload.TYPE, LeapPayload.CODEC, AerialLeap::onLeap);
    }

    /** Leap level on the player's boots (0 when absent). */
    public static int level(Player player) {
        // The enchantment is looked up on every call, and an absent entry yields 0 instead of
        // throwing.
        Holder<Enchantment> holder = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(KEY).orElse(null);
        return holder == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(
                holder, player.getItemBySlot(EquipmentSlot.FEET));
    }

    /** Whether the player is airborne, unmounted, not flying or swimming, and has the enchantment. */
    public static boolean canLeap(Player player) {
        // The client uses the same check for its prediction, so both sides agree on when a leap is
        // possible.
        return !player.onGround() && !player.getAbilities().flying
                && !player.isInWater() && !player.isInLava()
                && !player.isFallFlying() && player.getVehicle() == null
                && !player.onClimbable() && level(player) > 0;
    }

    private static void onLeap(LeapPayload payload, IPayloadContext context) {
        // The handler's checks and changes to the player run on the main server thread.
        context.enqueueWork(() -> {
            // The server repeats the check instead of relying on the client's claim.
            if (!(context.player() instanceof ServerPlayer player) || !canLeap(player)) return;
            if (player.getPersistentData().getBoolean(USED)) return; // one leap per airtime
            // The flag is set before any effect, so a second packet within the same airtime
            // returns early.
            player.getPersistentData().putBoolean(USED, true);

            // For example, 4.0 becomes 2.5 and 1.0 clamps to 0. The server changes only fall
            // distance; the vertical boost comes from the client.
            player.fallDistance = Math.max(0F, player.fallDistance - LEAP_HEIGHT);

            // The leaper already drew the puff locally; show it to everyone else.
            ServerLevel level = player.serverLevel();
            for (ServerPlayer other : level.players()) {
                if (other == player) continue;
                level.sendParticles(other, ParticleTypes.CLOUD, false,
                        player.getX(), player.getY() + 0.1, player.getZ(),
                        10, 0.3, 0.05, 0.3, 0.04);
            }
            // Passing the player leaves them out, since they already played the sound locally.
            level.playSound(player, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.35F, 1.7F);
        });
    }

    /** Touching the ground refreshes the leap. */
    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // This runs after the tick's movement, so landing clears the flag.
        if (player.onGround() && player.getPersistentData().getBoolean(USED)) {
            player.getPersistentData().putBoolean(USED, false);
        }
    }
}
