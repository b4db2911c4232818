// Stand-in for Minecraft's SimpleBakedModel.
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.data.*;

public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> quads;
    private final TextureAtlasSprite particle;
    private final RenderType renderType;

    public SimpleBakedModel(List<BakedQuad> quads, TextureAtlasSprite particle, RenderType renderType) {
        this.quads = quads;
        this.particle = particle;
        this.renderType = renderType;
    }

    /**
     * All quads count as unculled, so a non-null side gives an empty list, whereas the game also
     * keeps quads culled per face.
     */
    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) { return side == null ? quads : List.of(); }
    @Override public TextureAtlasSprite getParticleIcon() { return particle; }
    @Override public ItemOverrides getOverrides() { return ItemOverrides.EMPTY; }
    @Override public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return ChunkRenderTypeSet.of(renderType); }
    @Override public String toString() { return "SimpleBakedModel" + quads; }
}
