/*
 * Tracks a per-player cold exposure value on the server and turns it into frostbite and the freeze
 * overlay. Every player tick mirrors the stored exposure into freeze ticks. Once a second, the
 * handler checks the required insulation tier from the player's height and exits early through
 * cool() when no tier applies, the player is pressurized or near heat, or all four armor slots
 * qualify. Otherwise exposure grows by the number of missing pieces. Exposure and the warned flag
 * live in the player's persistent data, shared by tick() and cool(). Respawning high in the
 * Overworld grants a pressurized grace period.
 */
package fr.galtador.sscore;

import fr.galtador.sscore.pressurizer.SableCompat;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server-side cold enforcement: P3 ({@code y >= 280}) and P4 ({@code y >= 400}) in the Overworld require worn
 * insulation ({@link Insulation}). Missing protection builds up "cold exposure" that applies frostbite and the
 * vanilla freeze overlay; warm up near a lit blaze burner or campfire, or go back down below the threshold.
 */
@EventBusSubscriber(modid = "sscore")
public final class ColdHandler {

    /** Overworld pressure band thresholds (block Y). */
    public static final int P3_Y = 280; // needs insulation level 1
    /**
     * Checked before P3_Y in requiredLevel, so the higher band wins at y >= 400.
     */
    public static final int P4_Y = 400; // needs insulation level 2 on every piece

    /**
     * Campfire reach; the scan cube uses the larger of the two radii and then filters campfires
     * back to this one per axis.
     */
    private static final int HEAT_RADIUS = 3;
    private static final int BURNER_RADIUS = 6;
    /**
     * Exposure thresholds for frostbite amplifiers 0, 1 and 2; with no insulated pieces exposure
     * rises by 1 per second, so stage 0 starts after 10 s.
     */
    private static final int[] STAGES_S = {10, 20, 35};
    /**
     * With the freeze mirror at exp * 6 capped at 139, the overlay already saturates near exp
     * 23.2, well below this cap.
     */
    private static final float EXPOSURE_MAX = 45f;
    /**
     * KEY_WARNED keeps the title to once per exposure episode; cool() clears it only when exposure
     * returns to zero.
     */
    private static final String KEY = "sscore_cold";
    private static final String KEY_WARNED = "sscore_cold_warned";

    /**
     * Reflection cache: ppTried limits the class lookup to one attempt, and ppActive is resolved
     * from the first variables object read.
     */
    private static AttachmentType<?> ppVars;
    private static Field ppActive;
    private static boolean ppTried;

    private ColdHandler() {
    }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        // Only the server copy of the player is processed, so exposure is never written
        // client-side.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag data = player.getPersistentData();
        // getFloat yields 0 for a missing key, so new players start unexposed; the freeze mirror
        // below runs every tick so the overlay stays up between the once-a-second updates.
        float exp = data.getFloat(KEY);

        // mirror exposure into vanilla freeze ticks so the frost overlay scales with it
        if (exp > 0f) player.setTicksFrozen(Math.min(139, (int) (exp * 6f)));

        // All increments and decrements below are therefore per second.
        if (player.tickCount % 20 != 0) return; // everything heavy: 1 s
        int required = requiredLevel(player);
        // No cold band, or a mode without survival rules: exposure only decays.
        if (required == 0 || player.isCreative() || player.isSpectator()) {
            cool(player, data, exp);
            return;
        }
        // Pressurization or a nearby heat source also counts as protected.
        if (player.hasEffect(SSEffects.PRESSURIZED) || nearHeat(player)) {
            cool(player, data, exp);
            return;
        }

        // A maximum of 4 is possible because only humanoid armor slots are counted.
        int pieces = insulatedPieces(player, required);
        if (pieces >= 4) {
            cool(player, data, exp);
            return;
        }

        player.displayClientMessage(Component.translatable("sscore.cold.actionbar", pieces)
                .withStyle(ChatFormatting.AQUA), true);
        // The flag makes the title appear only on the first exposed second of an episode.
        if (!data.getBoolean(KEY_WARNED)) {
            data.putBoolean(KEY_WARNED, true);
            title(player, Component.translatable("sscore.cold.title"),
                    Component.translatable(required >= Insulation.ADVANCED ? "sscore.cold.subtitle_p4"
                            : "sscore.cold.subtitle_p3"));
        }
        // Each missing piece adds 0.25 per second; e.g. 1 insulated piece adds 0.75, so 10 is
        // reached after about 14 s.
        exp = Math.min(EXPOSURE_MAX, exp + (4 - pieces) / 4.0f);
        data.putFloat(KEY, exp);
        // Picks the highest reached threshold; e.g. exp 22 gives stage 1, exp 40 gives stage 2.
        int stage = -1;
        for (int i = 0; i < STAGES_S.length; i++) {
            if (exp >= STAGES_S[i]) stage = i;
        }
        if (stage >= 0) {
            // The 60-tick effect is refreshed every 20 ticks, so it persists while exposed and
            // lapses about 3 s after exposure drops below 10.
            player.addEffect(new MobEffectInstance(SSEffects.FROSTBITE, 60, stage, false, true, true));
        }
    }

    /** Respawning in the Overworld at or above P3 grants a short pressurization. */
    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
        // The respawn after leaving the End is skipped.
        if (!(event.getEntity() instanceof ServerPlayer player) || event.isEndConquered()) return;
        if (player.level().dimension() != Level.OVERWORLD) return;
        if (player.getY() < P3_Y) return; // below the cold band
        // 600 ticks gives 30 s of the effect that tick() treats as full protection.
        player.addEffect(new MobEffectInstance(SSEffects.PRESSURIZED, 600, 0, false, true, true));
        title(player, Component.translatable("sscore.respawn.title"),
                Component.translatable("sscore.respawn.subtitle"));
    }

    /** 0 = no cold; 1 = basic insulation needed; 2 = advanced insulation needed. */
    public static int requiredLevel(Player player) {
        // Only the Overworld has cold bands; other dimensions always return 0.
        if (player.level().dimension() != Level.OVERWORLD) return 0;
        double y = player.getY();
        if (y >= P4_Y) return Insulation.ADVANCED;
        if (y >= P3_Y) return Insulation.BASIC;
        return 0;
    }

    public static int insulatedPieces(Player player, int required) {
        // The Protection Pixel fallback only applies in the basic band; at P4 only the insulation
        // component counts.
        boolean pp = required == Insulation.BASIC && protectionPixelActive(player);
        int n = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;
            ItemStack stack = player.getItemBySlot(slot);
            // An empty slot has level 0, and required is at least 1 here, so empty slots never
            // count.
            if (Insulation.level(stack) >= required
                    || (pp && !stack.isEmpty() && BuiltInRegistries.ITEM.getKey(stack.getItem())
                            .getNamespace().equals("protection_pixel"))) n++;
        }
        return n;
    }

    private static void cool(ServerPlayer player, CompoundTag data, float exp) {
        // Already warm: nothing is written.
        if (exp <= 0f) return;
        // Decay is 2 per second, so a capped 45 takes 23 passes to reach zero.
        exp = Math.max(0f, exp - 2f);
        data.putFloat(KEY, exp);
        // tick() only mirrors freeze ticks while exposure is positive, so the overlay must be
        // cleared here explicitly.
        if (exp == 0f) {
            data.putBoolean(KEY_WARNED, false);
            player.setTicksFrozen(0);
        }
    }

    private static boolean nearHeat(Player player) {
        // The world position is checked first, then the position in ship-local space; a null local
        // position means no ship applies.
        if (heatAround(player.level(), player.blockPosition())) return true;
        Vec3 local = SableCompat.toShipLocal(player);
        return local != null && heatAround(player.level(), BlockPos.containing(local));
    }

    private static boolean heatAround(Level level, BlockPos c) {
        // Scans a 13×13×13 cube around the position each call.
        int r = Math.max(HEAT_RADIUS, BURNER_RADIUS);
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-r, -r, -r), c.offset(r, r, r))) {
            BlockState s = level.getBlockState(p);
            if (s.isAir()) continue;
            if (isLitBlazeBurner(s)) return true;
            if (s.is(BlockTags.CAMPFIRES) && s.getOptionalValue(CampfireBlock.LIT).orElse(false)) {
                // Campfires only warm within HEAT_RADIUS on each axis, unlike blaze burners.
                if (Math.abs(p.getX() - c.getX()) <= HEAT_RADIUS
                        && Math.abs(p.getY() - c.getY()) <= HEAT_RADIUS
                        && Math.abs(p.getZ() - c.getZ()) <= HEAT_RADIUS) return true;
            }
        }
        return false;
    }

    private static boolean isLitBlazeBurner(BlockState s) {
        if (s.isAir()) return false;
        // Matching is by registry id string, so no compile-time dependency on Create is needed.
        String id = BuiltInRegistries.BLOCK.getKey(s.getBlock()).toString();
        if (id.equals("create:lit_blaze_burner")) return true;
        if (!id.equals("create:blaze_burner")) return false;
        // For the unlit-id burner, the "blaze" property decides: any value other than none or
        // smouldering counts as lit.
        for (var prop : s.getProperties()) {
            if (prop.getName().equals("blaze")) {
                String v = s.getValue(prop).toString().toLowerCase();
                return !v.equals("none") && !v.equals("smouldering");
            }
        }
        return false;
    }

    /** Protection Pixel's active flag, read by name so this works whether or not the mod is installed. */
    private static boolean protectionPixelActive(Player player) {
        // The first call performs the lookup; a failure leaves ppVars null for the rest of the
        // session.
        if (!ppTried) {
            ppTried = true;
            try {
                Class<?> c = Class.forName("net.mcreator.protectionpixel.network.ProtectionPixelModVariables");
                Object holder = c.getField("PLAYER_VARIABLES").get(null);
                ppVars = ((Supplier<AttachmentType<?>>) holder).get();
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                ppVars = null; // mod absent: plain insulation rules apply
            }
        }
        if (ppVars == null) return false;
        try {
            Object vars = player.getData(ppVars);
            // The field is cached from the first variables object's class.
            if (ppActive == null) ppActive = vars.getClass().getField("active");
            return ppActive.getBoolean(vars);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    static void title(ServerPlayer player, Component title, Component subtitle) {
        // Timing in ticks: fade-in 5, stay 50, fade-out 15; the subtitle is sent before the title
        // because the title packet is what shows both.
        player.connection.send(new ClientboundSetTitlesAnimationPacket(5, 50, 15));
        player.connection.send(new ClientboundSetSubtitleTextPacket(subtitle.copy().withStyle(ChatFormatting.GRAY)));
        player.connection.send(new ClientboundSetTitleTextPacket(title.copy()
                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)));
    }
}
