// Stand-in for Minecraft's SimpleBakedModel.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> quads;
    private final TextureAtlasSprite particle;
    private final RenderType renderType;

    public SimpleBakedModel(List<BakedQuad> quads, TextureAtlasSprite particle, RenderType renderType) {
        this.quads = quads;
        this.particle = particle;
        this.renderType = renderType;
    }

    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) { return side == null ? quads : List.of(); }
    @Override public TextureAtlasSprite getParticleIcon() { return particle; }
    @Override public ItemOverrides getOverrides() { return ItemOverrides.EMPTY; }
    @Override public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return ChunkRenderTypeSet.of(renderType); }
    @Override public String toString() { return "SimpleBakedModel" + quads; }
}
