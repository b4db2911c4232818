// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import java.util.*;
import java.util.stream.*;

import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockRenderDispatcher {
    private final ModelManager models;

    public BlockRenderDispatcher(ModelManager models) { this.models = models; }

    public BakedModel getBlockModel(BlockState state) { return models.getModel(variant(state)); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ModelResourceLocation variant(BlockState state) {
        String v = state.getProperties().stream().sorted(Comparator.comparing(Property::getName))
                .map(p -> p.getName() + "=" + ((Property) p).getName(state.getValue((Property) p)))
                .collect(Collectors.joining(","));
        return new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), v);
    }
}
