// Stand-in for Minecraft's BakedModel, with NeoForge's additions to it.
package net.minecraft.client.resources.model;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.data.*;

public interface BakedModel {
    List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand);

    TextureAtlasSprite getParticleIcon();

    ItemOverrides getOverrides();

    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
        return getQuads(state, side, rand);
    }

    /**
     * This stub defaults to solid only, whereas NeoForge's default uses the render layers
     * registered for the block state.
     */
    default ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        return ChunkRenderTypeSet.of(RenderType.solid());
    }

    default TextureAtlasSprite getParticleIcon(ModelData data) { return getParticleIcon(); }

    default List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) { return List.of(this); }

    default BakedModel applyTransform(ItemDisplayContext context, PoseStack poseStack, boolean leftHand) { return this; }
}
