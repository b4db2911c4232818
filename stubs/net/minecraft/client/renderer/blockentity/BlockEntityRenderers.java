// Stand-in for Minecraft's BlockEntityRenderers.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();


    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?> p = PROVIDERS.get(type);
        // Each renderer is built lazily on first lookup with an empty Context and then cached,
        // unlike the game, which builds them all on resource reload.
        return p == null ? null : (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> p.create(new BlockEntityRendererProvider.Context()));
    }
}
