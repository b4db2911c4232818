// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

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
