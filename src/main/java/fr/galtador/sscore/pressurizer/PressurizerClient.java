/*
 * Runs each client tick for one pressurizer. It first eases the lift and spin animation fields on
 * the block entity; these update whatever the particle setting. Unless particles are set to
 * minimal, it then spawns cloud puffs and sparks while active. It also draws the bubble outline as
 * dust on the sphere, but only for a viewer wearing goggles or holding a wrench who is within the
 * radius plus 32 blocks.
 */
package fr.galtador.sscore.pressurizer;

import com.simibubi.create.AllItems;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Client-side visuals: spin/lift animation, cloud puffs and sparks while running, and the
 * particle outline of the bubble.
 */
final class PressurizerClient {

    /**
     * Light blue dust at scale 1, used only for the bubble outline.
     */
    private static final DustParticleOptions BUBBLE_DUST = new DustParticleOptions(
        new Vector3f(0.55f, 0.85f, 1.0f), 1f);

    private PressurizerClient() {}

    static void tick(PressurizerBlockEntity be) {
        Level level = be.getLevel();
        if (level == null) return;
        boolean active = be.isActive();
        float speed = Math.abs(be.getSpeed());

        be.prevLift = be.lift;
        // Moves 8% of the remaining gap toward 1 when active, or toward 0 when idle. From 0, lift
        // becomes 0.08 after one tick and 0.1536 after two.
        be.lift += ((active ? 1f : 0f) - be.lift) * 0.08f;

        be.prevSpin = be.spin;
        // The 1.5 base keeps an idle block turning slowly. At speed 32 with full lift, spin rises
        // by 1.5 + 2 = 3.5 each tick.
        be.spin += 1.5f + (speed / PressurizerBlockEntity.MIN_SPEED) * be.lift;

        Minecraft mc = Minecraft.getInstance();
        // Animation fields are updated above this check, so they keep moving even with minimal
        // particles.
        if (mc.options.particles().get() == ParticleStatus.MINIMAL) return;

        RandomSource rand = level.random;
        // Adds 0 to 31 from the position's low bits, so nearby pressurizers do not all puff on the
        // same tick.
        long t = level.getGameTime() + (be.getBlockPos().asLong() & 31);
        Vec3 c = Vec3.atCenterOf(be.getBlockPos());

        // One cloud puff per second, rising slowly with a small random drift.
        if (active && t % 20 == 0) {
            Vec3 v = SableCompat.toWorld(level, c.add(0, 0.4, 0));
            level.addParticle(ParticleTypes.CLOUD, v.x, v.y, v.z,
                (rand.nextDouble() - 0.5) * 0.02, 0.06, (rand.nextDouble() - 0.5) * 0.02);
        }
        // Every 10 ticks, with a one-in-three chance, a spark appears within about a quarter block
        // of the centre.
        if (active && t % 10 == 0 && rand.nextInt(3) == 0) {
            Vec3 v = SableCompat.toWorld(level, c.add((rand.nextDouble() - 0.5) * 0.5,
                    0.1 + (rand.nextDouble() - 0.5) * 0.4, (rand.nextDouble() - 0.5) * 0.5));
            level.addParticle(ParticleTypes.ELECTRIC_SPARK, v.x, v.y, v.z, 0, 0, 0);
        }

        bubble(be, mc, level, rand, active);
    }

    // Visibility gate + spawning, fully local: never sent over the network.
    private static void bubble(PressurizerBlockEntity be, Minecraft mc, Level level, RandomSource rand, boolean active) {
        LocalPlayer player = mc.player;
        // The bubble is redrawn every 4 ticks of raw game time, without the per-block offset.
        if (player == null || !active || !be.showBubble || level.getGameTime() % 4 != 0) return;
        if (!GogglesItem.isWearingGoggles(player)
                && !AllItems.WRENCH.isIn(player.getMainHandItem())) return;
        double r = PressurizerBlockEntity.diameter(be.tier()) / 2.0;
        Vec3 center = SableCompat.toWorld(level, Vec3.atCenterOf(be.getBlockPos()));
        // Skips blocks whose centre is more than 32 blocks beyond the bubble's edge from the
        // player.
        if (player.position().distanceTo(center) > r + 32) return;

        // A few random particles on the sphere surface; the count grows with the radius
        // and is capped at 24.
        int count = (int) Math.min(24, 4 + r * 1.5);
        for (int i = 0; i < count; i++) {
            // Picking a uniform height z in [-1, 1] and a uniform angle spreads the points evenly
            // over the sphere. s = sqrt(1 - z²) is the radius of the ring at that height.
            double z = rand.nextDouble() * 2 - 1;
            double a = rand.nextDouble() * Math.PI * 2;
            double s = Math.sqrt(1 - z * z);
            level.addParticle(BUBBLE_DUST,
                center.x + r * s * Math.cos(a),
                center.y + r * z,
                center.z + r * s * Math.sin(a),
                0, 0, 0);
        }
    }

}
