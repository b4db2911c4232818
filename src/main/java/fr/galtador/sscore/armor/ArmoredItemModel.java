/*
 * Item model for armored stacks. getOverrides resolves each stack to a Combined model for its
 * SOURCE block, and one Combined is cached per block. Combined returns the source block's quads
 * followed by the base model's chassis quads, in a single render pass, using the base model's
 * display transforms. Stacks with no resolvable source render with the base model.
 */
package fr.galtador.sscore.armor;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;

/**
 * Armored block item model: resolved per stack to the source block's model,
 * with the armor chassis quads of this model added on top.
 */
public class ArmoredItemModel extends BakedModelWrapper<BakedModel> {

    private final Overrides overrides = new Overrides();

    public ArmoredItemModel(BakedModel original) {
        super(original);
    }

    @Override
    public ItemOverrides getOverrides() {
        return overrides;
    }

    final class Overrides extends ItemOverrides {

        /**
         * Entries are never removed. Each Combined keeps only a BlockState and looks up the
         * source's baked model on every getQuads call.
         */
        private final Map<Block, BakedModel> cache = new ConcurrentHashMap<>();

        @Override
        public BakedModel resolve(BakedModel model, ItemStack stack, ClientLevel level,
                                  LivingEntity entity, int seed) {
            Block src = Armor.sourceBlock(stack.get(Armor.SOURCE.get()));
            if (src == null) return model;
            // Combined wraps this outer model's originalModel, not the model passed to resolve.
            return cache.computeIfAbsent(src,
                    b -> new Combined(originalModel, b.defaultBlockState()));
        }
    }

    /** The resolved inner model combines source + chassis in its own quads. */
    static final class Combined extends BakedModelWrapper<BakedModel> {

        private final BlockState source;

        Combined(BakedModel base, BlockState source) {
            super(base);
            this.source = source;
        }

        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) {
            // The short overload goes through the full one with a null render type, so both return
            // the same quads.
            return getQuads(state, side, rand, ModelData.EMPTY, null);
        }

        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand,
                                        ModelData data, RenderType renderType) {
            BakedModel src = Minecraft.getInstance().getBlockRenderer().getBlockModel(source);
            // A null render type asks the source model for the quads of all its layers, gathered
            // into one list. Source quads come first and chassis quads go on top.
            List<BakedQuad> out = new ArrayList<>(src.getQuads(source, side, rand, ModelData.EMPTY, null));
            for (BakedQuad q : originalModel.getQuads(state, side, rand, data, renderType)) {
                // Same suffix rule as ArmoredBakedModel. Here the chassis quads come from whatever
                // render type was requested, not only from cutout.
                if (q.getSprite().contents().name().getPath().endsWith("armor_chassis")) out.add(q);
            }
            return out;
        }

        @Override
        public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) {
            // Returns itself as the only pass, so the combined quads are the ones drawn, not the
            // base model's.
            return List.of(this);
        }

        /** Applies the base model's display transforms. */
        @Override
        public BakedModel applyTransform(ItemDisplayContext context, PoseStack poseStack,
                                         boolean leftHand) {
            // The base's transform changes the pose stack, but this model is returned, so Combined
            // is still what gets rendered.
            originalModel.applyTransform(context, poseStack, leftHand);
            return this;
        }
    }
}
