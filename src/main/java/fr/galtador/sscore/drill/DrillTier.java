package fr.galtador.sscore.drill;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Tiers for Create SA's portable drill.
 *
 * <p>The tier stored on the stack sets the break-speed and tank multipliers
 * and gates which blocks the drill may mine:
 * <ul>
 *   <li>unupgraded drill: no needs-diamond or needs-P4 blocks, speed 1.0×, tank 1.0×</li>
 *   <li>vaporite head: needs-diamond blocks, 1.25×, 1.5× tank</li>
 *   <li>orichalcum brass head: needs-P4 blocks, 1.5×, 2× tank</li>
 *   <li>aetherite head: same blocks as orichalcum brass, 2×, 3× tank</li>
 * </ul>
 *
 * A drill below the needed tier can't harvest or break the block, and the
 * player gets a message over the action bar.
 */
@EventBusSubscriber(modid = "sscore")
public final class DrillTier {

    private DrillTier() {}

    /** Tier constants; 0 means a drill that was never upgraded. */
    public static final int VAPORITE = 1;
    public static final int ORICHALCUM_BRASS = 2;
    public static final int AETHERITE = 3;

    /** Name per tier (0 = none), used for the translation key. */
    public static final String[] NAMES = {"", "vaporite", "orichalcum_brass", "aetherite"};

    /** Break-speed multiplier per tier (index = tier). */
    private static final float[] SPEED = {1.0F, 1.25F, 1.5F, 2.0F};
    /** Tank-capacity multiplier per tier (index = tier). */
    public static final double[] TANK = {1.0, 1.5, 2.0, 3.0};

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "sscore");

    /** Stamped onto the stack by the upgrade recipe. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> TIER =
            COMPONENTS.registerComponentType("drill_tier",
                    builder -> builder.persistent(Codec.intRange(VAPORITE, AETHERITE))
                            .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** Blocks that need an orichalcum brass drill or better (P4). */
    public static final TagKey<Block> NEEDS_P4 = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("sscore", "needs_orichalcum_brass_tool"));

    private static final ResourceLocation CSA_DRILL =
            ResourceLocation.fromNamespaceAndPath("create_sa", "portable_drill");

    /**
     * The containsKey check stops a match when Create SA is not loaded, because a lookup of an
     * absent key falls back to the registry default instead of failing.
     */
    public static boolean isDrill(ItemStack stack) {
        return !stack.isEmpty()
                && stack.getItem() == BuiltInRegistries.ITEM.get(CSA_DRILL)
                && BuiltInRegistries.ITEM.containsKey(CSA_DRILL);
    }

    /** 0 for a drill that never received an upgrade. */
    public static int tier(ItemStack stack) {
        return stack.getOrDefault(TIER.get(), 0);
    }

    /**
     * Whether {@code drill} may mine {@code state} at all. An unupgraded
     * drill can't touch gated blocks.
     */
    public static boolean allowed(ItemStack drill, BlockState state) {
        int t = tier(drill);
        // The P4 tag is tested first, so a block in both tags needs orichalcum brass or better.
        if (state.is(NEEDS_P4)) {
            return t >= ORICHALCUM_BRASS;
        }
        if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) {
            // Any upgrade at all clears needs-diamond blocks; only tier 0 is refused.
            return t >= VAPORITE;
        }
        return true;
    }

    public static double tank(ItemStack stack) {
        // An empty stack uses the 1.0 multiplier.
        return TANK[stack.isEmpty() ? 0 : tier(stack)];
    }

    /** Translatable display name for a drill at the given tier. */
    public static Component name(int tier) {
        // Meant for tiers 1 to 3; an index outside 0 to 3 throws.
        return Component.translatable("item.sscore." + NAMES[tier] + "_drill");
    }

    // — enforcement —

    @SubscribeEvent
    public static void harvest(PlayerEvent.HarvestCheck event) {
        // Only the main hand counts, so an off-hand drill is not gated.
        ItemStack tool = event.getEntity().getMainHandItem();
        if (!isDrill(tool)) return;
        // This sets the result both ways: an allowed drill can harvest even where the default
        // check said no.
        event.setCanHarvest(allowed(tool, event.getTargetBlock()));
    }

    @SubscribeEvent
    public static void speed(PlayerEvent.BreakSpeed event) {
        ItemStack tool = event.getEntity().getMainHandItem();
        if (!isDrill(tool)) return;
        if (!allowed(tool, event.getState())) {
            // Cancelling stops any break progress on a gated block.
            event.setCanceled(true);
        } else {
            // This scales the speed left by earlier handlers; for example, 8.0 at aetherite
            // becomes 16.0.
            event.setNewSpeed(event.getNewSpeed() * SPEED[tier(tool)]);
        }
    }

    /** Tells the player when they start hitting a block their drill's tier can't mine. */
    @SubscribeEvent
    public static void onHit(PlayerInteractEvent.LeftClickBlock event) {
        // The server side shows the message once per press, on START only, not on every tick the
        // button is held.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) return;
        ItemStack tool = player.getMainHandItem();
        if (!isDrill(tool)) return;
        if (!allowed(tool, player.level().getBlockState(event.getPos()))) {
            player.displayClientMessage(Component.translatable("sscore.drill.need_tier"), true);
        }
    }

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        ItemStack tool = player.getMainHandItem();
        if (!isDrill(tool)) return;
        if (!allowed(tool, event.getState())) {
            // Cancelling keeps the block in place even if a break goes through despite the speed
            // gate.
            event.setCanceled(true);
            player.displayClientMessage(Component.translatable("sscore.drill.need_tier"), true);
        }
    }
}
