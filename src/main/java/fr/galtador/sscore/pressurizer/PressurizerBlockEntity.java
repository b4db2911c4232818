/*
 * Drives a kinetic pressurizer whose tier is held by a scroll behaviour. The tier sets both the
 * stress it draws and the diameter of its spherical field. On the server, the tick applies the
 * pressurized effect and backtank air about once a second, and only while isActive holds. On the
 * client, the tick hands off to PressurizerClient, which reads the spin, lift and showBubble
 * fields here. The showBubble flag is saved in NBT and synced to clients through write and read.
 */
package fr.galtador.sscore.pressurizer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;

import fr.galtador.sscore.SSEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Tier n: diameter 6·2^(n-1) blocks, stress 64·2^(n-1) SU. While running, players inside
 * the field get the pressurized effect and backtank air once a second.
 */
public class PressurizerBlockEntity extends KineticBlockEntity {

    /**
     * Minimum absolute speed for isActive. PressurizerClient also divides by it to scale the spin
     * rate.
     */
    public static final int MIN_SPEED = 16;

    /**
     * Null until addBehaviours runs, which is why tier() falls back to 1.
     */
    private ScrollValueBehaviour tier;
    // Spin animation, advanced on the client every tick.
    float spin, prevSpin;
    // 0..1 ramp so the bubble blooms when the pressurizer starts instead of popping in.
    float lift, prevLift;
    /**
     * Starts true; read also treats a missing key as true.
     */
    boolean showBubble = true;

    public PressurizerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
        // Falls back to 3 when the state's block is not a PressurizerBlock.
        int max = getBlockState().getBlock() instanceof PressurizerBlock p ? p.maxTier() : 3;
        // Any tier change re-sends the stress to the kinetic network and marks the entity dirty.
        tier = new BubbleSizeBehaviour(this, new FrontPanelBox(), max).withCallback(v -> onTierChanged());
        tier.setValue(1);
        behaviours.add(tier);
    }

    public int tier() {
        // Returns 1 before the behaviour exists, for example when stress or tooltip code runs
        // early.
        return tier == null ? 1 : tier.getValue();
    }

    public static int stressUnits(int tier) {
        // Doubles with each tier: tier 1 gives 64, tier 2 gives 128, tier 3 gives 256.
        return 64 << (tier - 1);
    }

    /** Diameter of the effect field in blocks. */
    public static int diameter(int tier) {
        // Doubles with each tier: tier 1 gives 6, tier 2 gives 12, tier 3 gives 24.
        return 6 << (tier - 1);
    }

    public boolean isActive() {
        // Requires both a minimum speed in either direction and a network that is not
        // overstressed.
        return Math.abs(getSpeed()) >= MIN_SPEED && !isOverStressed();
    }

    @Override
    public float calculateStressApplied() {
        // Clamping to 1 avoids dividing by zero when stopped. The impact is per unit of speed, so
        // total draw stays at stressUnits whatever the speed: tier 2 at 32 speed gives 128/32 = 4
        // per unit, or 128 in total.
        float speed = Math.max(Math.abs(getTheoreticalSpeed()), 1);
        float impact = stressUnits(tier()) / speed;
        // Keeps the cached field in step with the value returned.
        this.lastStressApplied = impact;
        return impact;
    }

    @Override
    public void onSpeedChanged(float previousSpeed) {
        super.onSpeedChanged(previousSpeed);
        // The impact depends on speed, so the network's stored figure must be recomputed whenever
        // speed changes.
        refreshStress();
    }

    private void onTierChanged() {
        refreshStress();
        setChanged();
    }

    private void refreshStress() {
        // Only the server updates stress, and only when the block belongs to a network.
        if (level != null && !level.isClientSide && hasNetwork())
            getOrCreateNetwork().updateStressFor(this, calculateStressApplied());
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null) return;

        if (level.isClientSide) {
            // Returns so the client never runs the player effect loop below.
            PressurizerClient.tick(this);
            return;
        }

        // Server: once a second (staggered by position), give every player inside the field
        // the pressurized effect and top up their backtank air.
        if (level instanceof ServerLevel server && server.getGameTime() % 20 == (worldPosition.asLong() & 15)) {
            // Checked after the timing gate, so an idle pressurizer does nothing at its slot.
            if (!isActive()) return;
            // Compares squared distances to avoid a square root. Tier 1 gives r = 3.0 and r2 =
            // 9.0.
            double r = diameter(tier()) / 2.0;
            // Distances are measured from the block centre after SableCompat.toWorld converts it.
            Vec3 center = SableCompat.toWorld(server, Vec3.atCenterOf(worldPosition));
            double r2 = r * r;
            for (ServerPlayer player : server.players()) {
                if (player.distanceToSqr(center) <= r2) {
                    // Lasts 60 ticks, longer than the 20-tick period, so the effect stays unbroken
                    // while the player remains inside. Amplifier 0; ambient, visible and icon
                    // flags are all set.
                    player.addEffect(new MobEffectInstance(
                        SSEffects.PRESSURIZED, 60, 0, true, true, true));
                    // BacktankRecharge returns at once when the amount is 0 or less.
                    BacktankRecharge.refill(player, airPerSecond());
                }
            }
        }
    }

    public int airPerSecond() {
        // Gives 0 if the state's block is not a PressurizerBlock.
        return getBlockState().getBlock() instanceof PressurizerBlock p ? p.airPerSecond() : 0;
    }

    public void toggleBubble() {
        showBubble = !showBubble;
        // sendData pushes the flag to clients, where PressurizerClient.bubble checks it.
        // setChanged marks the entity for saving.
        sendData();
        setChanged();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putBoolean("ShowBubble", showBubble);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // A tag without the key, such as an older save, keeps the bubble shown.
        showBubble = !tag.contains("ShowBubble") || tag.getBoolean("ShowBubble");
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        int t = tier();
        tooltip.add(Component.literal("    ")
            .append(Component.translatable("sscore.pressurizer.goggles_size",
                        diameter(t))).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("    ")
            .append(Component.translatable("sscore.pressurizer.goggles_su",
                        stressUnits(t))).withStyle(ChatFormatting.GRAY));
        // The air line is listed only for blocks that refill air.
        if (airPerSecond() > 0)
            tooltip.add(Component.literal("    ")
                .append(Component.translatable("sscore.pressurizer.goggles_air",
                            airPerSecond())).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("    ")
            .append(Component.translatable(isActive() ? "sscore.pressurizer.on" : "sscore.pressurizer.off"))
            .withStyle(isActive() ? ChatFormatting.AQUA : ChatFormatting.RED));
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        // Returning true tells the caller to show the tooltip.
        return true;
    }
}
