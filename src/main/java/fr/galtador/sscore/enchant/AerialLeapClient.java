package fr.galtador.sscore.enchant;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The client half of Aerial Leap: key sensing on the press edge, local
 * prediction of the leap, and the visual puff.
 */
@EventBusSubscriber(modid = "sscore", value = Dist.CLIENT)
public final class AerialLeapClient {

    private AerialLeapClient() {}

    /** Jump key state last tick, for detecting the press edge. */
    private static boolean wasDown;
    /** Predicted one-leap-per-airtime; mirrors the server's PersistentData flag. */
    private static boolean used;

    /** A ring of clouds at the feet plus a little smoke, used for the local prediction. */
    static void steamPuff(LocalPlayer player) {
        for (int i = 0; i < 10; i++) {
            // i·π/5 for i from 0 to 9 spaces the 10 clouds 36° apart around a full circle.
            double a = i * Math.PI / 5.0;
            player.level().addParticle(ParticleTypes.CLOUD,
                    player.getX() + Math.cos(a) * 0.3, player.getY() + 0.1, player.getZ() + Math.sin(a) * 0.3,
                    Math.cos(a) * 0.06, -0.03, Math.sin(a) * 0.06);
        }
        for (int i = 0; i < 4; i++) {
            player.level().addParticle(ParticleTypes.WHITE_SMOKE,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.4,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.4,
                    0.0, -0.05, 0.0);
        }
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Pre event) {
        // Before the player ticks, so a jump off the ground is not taken for a leap.
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // No leaps while a screen is open.
        if (player == null || mc.screen != null) return;

        boolean down = mc.options.keyJump.isDown();
        // Touching the ground resets the predicted flag.
        if (player.onGround()) used = false;

        // Only the press edge counts, so holding Jump fires at most one leap.
        boolean pressed = down && !wasDown;
        wasDown = down;

        if (pressed && !used && AerialLeap.canLeap(player)) {
            used = true;
            // Predict the leap locally …
            Vec3 velocity = player.getDeltaMovement();
            // Vertical speed is replaced outright, cancelling any fall, while horizontal speed is
            // kept.
            player.setDeltaMovement(velocity.x, 0.55, velocity.z);
            steamPuff(player);
            player.level().playLocalSound(player.getX(), player.getY(), player.getZ(),
                    SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.35F, 1.7F, false);
            // … and tell the server with the C2S intent.
            PacketDistributor.sendToServer(new AerialLeap.LeapPayload());
        }
    }
}
