/*
 * Renders a placed armored block as the block it was made from, with the chassis drawn over it.
 * The source BlockState arrives in model data under SOURCE_STATE, filled by
 * ArmoredBlockEntity.getModelData; when it is absent, every method falls back to the wrapped
 * model. getQuads takes the source model's quads for the requested pass and, in the cutout pass,
 * adds the wrapped model's chassis quads. getRenderTypes adds cutout to the source's passes so
 * that the chassis pass is always requested.
 */
package fr.galtador.sscore.armor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;

/**
 * Armored block model: the source block's own baked model, with this model's
 * armor chassis quads added on top in the cutout pass.
 */
public class ArmoredBakedModel extends BakedModelWrapper<BakedModel> {

    private static final String CHASSIS = "armor_chassis";

    public ArmoredBakedModel(BakedModel original) {
        super(original);
    }

    /** Baked model of the source block state. */
    private static BakedModel sourceModel(BlockState src) {
        return Minecraft.getInstance().getBlockRenderer().getBlockModel(src);
    }

    private static boolean isChassis(BakedQuad q) {
        // Chassis quads are chosen by texture name, not by face or position: any sprite whose path
        // ends with "armor_chassis" counts, so the chassis texture must keep that suffix and no
        // other texture of the wrapped model may use it.
        return q.getSprite().contents().name().getPath().endsWith(CHASSIS);
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand,
                                    ModelData data, RenderType renderType) {
        BlockState src = data.get(ArmoredBlockEntity.SOURCE_STATE);
        if (src == null) return super.getQuads(state, side, rand, data, renderType);

        List<BakedQuad> out = new ArrayList<>();
        BakedModel m = sourceModel(src);
        // Source quads are taken only in passes the source model renders in itself; a null render
        // type means every pass. Without this check, a solid-only source would be drawn a second
        // time in the cutout pass that getRenderTypes adds.
        if (renderType == null || m.getRenderTypes(src, rand, ModelData.EMPTY).contains(renderType)) {
            out.addAll(m.getQuads(src, side, rand, ModelData.EMPTY, renderType));
        }
        // Chassis goes in the cutout pass.
        if (renderType == null || renderType == RenderType.cutout()) {
            // The wrapped model is always asked for its cutout layer, even when renderType is
            // null, so chassis quads come only from that layer.
            for (BakedQuad q : originalModel.getQuads(state, side, rand, data, RenderType.cutout())) {
                if (isChassis(q)) out.add(q);
            }
        }
        return out;
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        BlockState src = data.get(ArmoredBlockEntity.SOURCE_STATE);
        if (src == null) return super.getRenderTypes(state, rand, data);
        // The union keeps cutout in the set even for a source that never uses it; without it the
        // chassis quads, which getQuads returns only for cutout or null, would not be drawn.
        return ChunkRenderTypeSet.union(sourceModel(src).getRenderTypes(src, rand, ModelData.EMPTY),
                ChunkRenderTypeSet.of(RenderType.cutout()));
    }

    /** The source block's particle icon. */
    @Override
    public TextureAtlasSprite getParticleIcon(ModelData data) {
        BlockState src = data.get(ArmoredBlockEntity.SOURCE_STATE);
        return src == null ? super.getParticleIcon(data)
                : sourceModel(src).getParticleIcon(ModelData.EMPTY);
    }
}
