// Stand-in for NeoForge's BakedModelWrapper.
package net.neoforged.neoforge.client.model;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.data.*;

/**
 * Forwards only these calls, while NeoForge's wrapper also forwards ambient occlusion, GUI
 * lighting, transforms and model data queries to the wrapped model.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }

    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) { return originalModel.getQuads(state, side, rand); }
    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
        return originalModel.getQuads(state, side, rand, data, renderType);
    }
    @Override public TextureAtlasSprite getParticleIcon() { return originalModel.getParticleIcon(); }
    @Override public TextureAtlasSprite getParticleIcon(ModelData data) { return originalModel.getParticleIcon(data); }
    @Override public ItemOverrides getOverrides() { return originalModel.getOverrides(); }
    @Override public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return originalModel.getRenderTypes(state, rand, data); }
    @Override public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) { return originalModel.getRenderPasses(stack, fabulous); }
    @Override public BakedModel applyTransform(ItemDisplayContext context, PoseStack poseStack, boolean leftHand) {
        return originalModel.applyTransform(context, poseStack, leftHand);
    }
}
