package fr.galtador.sscore.armor;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armoring of blocks: only solid block items without a block entity, that are
 * not already armored, can be armored.
 */
public final class Armor {

    /**
     * Static helpers only; never instantiated.
     */
    private Armor() { }

    /** Whether a stack can be armored: any solid, non-entity block item. */
    public static boolean canArmor(ItemStack stack) {
        // Only block items qualify, and an already armored block is excluded so armor never nests.
        if (!(stack.getItem() instanceof BlockItem bi)) return false;
        Block block = bi.getBlock();
        if (block instanceof ArmoredBlock) return false;
        BlockState state = block.defaultBlockState();
        // Blocks with a block entity are rejected, as are blocks that do not render as a full
        // solid cube at an empty position.
        return !state.hasBlockEntity()
                && state.isSolidRender(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
    }

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "sscore");

    /** The source block an armored stack was made from (registry id). */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>> SOURCE =
            COMPONENTS.registerComponentType("armored_source",
                    b -> b.persistent(ResourceLocation.CODEC)
                            .networkSynchronized(ResourceLocation.STREAM_CODEC));

    /** Canonical armored weights (kPG). The default index is also the result
     *  when no mass is known for the source. */
    public static final double[] WEIGHT_MASSES = {0.5, 0.75, 1.25, 2.25, 4.25};
    /**
     * Index 2 is 1.25 kPG, which is what a source with the fallback mass of 1.0 maps to (1.0 +
     * 0.25).
     */
    public static final int DEFAULT_WEIGHT = 2;

    /** Armored weight: the source's mass plus 0.25 kPG, quantized to the
     *  nearest entry of {@link #WEIGHT_MASSES}. */
    public static int weightFor(Block source) {
        // A missing or unknown source gets the default weight.
        if (source == null) return DEFAULT_WEIGHT;
        // Examples: mass 1.0 gives 1.25, so index 2; mass 2.0 gives 2.25, so index 3; mass 0 gives
        // 0.25, so index 0.
        double m = sourceMass(source.defaultBlockState()) + 0.25;
        // The search starts from the default index and only a strictly closer entry replaces it.
        // On a tie, such as 1.0 lying between 0.75 and 1.25, the earlier best is kept, here index
        // 2.
        int best = DEFAULT_WEIGHT;
        for (int i = 0; i < WEIGHT_MASSES.length; i++) {
            if (Math.abs(WEIGHT_MASSES[i] - m) < Math.abs(WEIGHT_MASSES[best] - m)) best = i;
        }
        return best;
    }

    private static Object massType;
    private static Method getProperty;
    private static boolean tried;

    /** Sable physics mass via reflection, so Sable stays an optional
     *  dependency. Without Sable the mass is 1.0 and the weight stays
     *  {@link #DEFAULT_WEIGHT}. */
    private static double sourceMass(BlockState state) {
        // The flag is set before the lookup, so reflection is attempted once per run, even when it
        // fails.
        if (!tried) {
            tried = true;
            try {
                Class<?> types = Class.forName("dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes");
                Object holder = types.getField("MASS").get(null);
                massType = Class.forName("foundry.veil.platform.registry.RegistryObject").getMethod("get").invoke(holder);
                Class<?> type = Class.forName("dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes$PhysicsBlockPropertyType");
                getProperty = Class.forName("dev.ryanhcode.sable.mixinterface.block_properties.BlockStateExtension")
                        .getMethod("sable$getProperty", type);
            } catch (ReflectiveOperationException | LinkageError e) {
                // If lookup fails after massType was set, getProperty stays null, which is why
                // both are checked below.
                massType = null;
            }
        }
        if (massType == null || getProperty == null) return 1.0;
        try {
            Object v = getProperty.invoke(state, massType);
            // Any result that is not a Double, including null, falls back to 1.0.
            return v instanceof Double d ? d : 1.0;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 1.0;
        }
    }

    public static Block sourceBlock(ResourceLocation id) {
        if (id == null) return null;
        // Unknown ids give null rather than the registry's default block.
        return BuiltInRegistries.BLOCK.getOptional(id).orElse(null);
    }
}
