package fr.galtador.sscore.pressurizer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.catnip.render.CachedBuffers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pressurizer renderer: input shaft and gear train, the nested HexTech core that bobs and spins
 * with the block entity's {@code lift} and {@code spin}, and the upper gear.
 */
public class PressurizerRenderer extends KineticBlockEntityRenderer<PressurizerBlockEntity> {

    public PressurizerRenderer(BlockEntityRendererProvider.Context ctx) {
        super(ctx);
    }

    /**
     * Draws the input shaft, the three gear groups and the nested core, all into the single cutout
     * buffer fetched below.
     */
    @Override
    protected void renderSafe(PressurizerBlockEntity be, float pt, PoseStack ms, MultiBufferSource buffer,
                              int light, int overlay) {
        BlockState state = be.getBlockState();
        VertexConsumer cutout = buffer.getBuffer(RenderType.cutout());

        // Input half shaft coming up from below.
        renderRotatingBuffer(be, CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state, Direction.DOWN),
                ms, cutout, light);

        // Side parts are built along X and then turned about the block centre by this angle so
        // they follow the block's facing.
        float yRot = -state.getValue(PressurizerBlock.FACING).toYRot() + 180f;
        // One kinetic angle drives every gear here. Side gears use it negated per side, and the
        // upper gear uses it negated.
        float gear = getAngleForBe(be, be.getBlockPos(), Direction.Axis.Y);

        // Lower drive gear on the input shaft.
        CachedBuffers.partial(AllPartialModels.SHAFTLESS_COGWHEEL, state)
                .translate(0.5, 0.33125, 0.5)
                .rotateY(gear)
                .scale(0.4f)
                .translate(-0.5, -0.5, -0.5)
                .light(light)
                .renderInto(ms, cutout);

        // A vertical side gear and a half shaft on each side, turned with the block's facing.
        for (int side = -1; side <= 1; side += 2) {
            // Side runs -1 then +1, putting parts 4.6/16 ≈ 0.29 block either side of centre.
            // rotateZ 90 stands the cog upright, and -gear * side makes the two sides turn
            // opposite ways.
            CachedBuffers.partial(AllPartialModels.SHAFTLESS_COGWHEEL, state)
                    .center()
                    .rotateYDegrees(yRot)
                    .uncenter()
                    .translate(0.5 + side * 4.6 / 16.0, 0.53125, 0.5)
                    .rotateZDegrees(90f)
                    .rotateY(-gear * side)
                    .scale(0.36f)
                    .translate(-0.5, -0.5, -0.5)
                    .light(light)
                    .renderInto(ms, cutout);

            // West and east are the unrotated sides; the yRot turn below carries them round with
            // the facing.
            Direction out = side < 0 ? Direction.WEST : Direction.EAST;
            CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state, out)
                    .center()
                    .rotateYDegrees(yRot)
                    .uncenter()
                    .translate(0.5 + side * 4.6 / 16.0, 0.53125, 0.5)
                    .rotateX(-gear * side)
                    .scale(0.26f, 0.6f, 0.6f)
                    .translate(-0.5, -0.5, -0.5)
                    .light(light)
                    .renderInto(ms, cutout);
        }

        // Interpolating by partial tick keeps the lift smooth between ticks.
        float offset = Mth.lerp(pt, be.prevLift, be.lift);

        // The HexTech core: lit and spinning while the lift is past half, dark and still otherwise.
        {
            float spin = Mth.lerp(pt, be.prevSpin, be.spin);
            // The threshold is strict, so a lift of exactly 0.5 stays dark. Example: offset 1 with
            // a zero sine gives yRel = 0.45625 + 1.2/16 = 0.53125; the wobble factor spans 0.7 to
            // 1.7.
            boolean active = offset > 0.5f;
            // Rests at 0.45625 and bobs upward with the lift, wobbling with the spin.
            float yRel = 0.45625f + offset * (1.2f + Mth.sin(spin * 0.05f) * 0.5f) / 16f;
            int coreLight;
            PartialModel core;
            if (active) {
                core = SSPartials.HEXTECH_CORE;
                coreLight = LightTexture.FULL_BRIGHT;     // full HexTech glow
            } else {
                core = SSPartials.HEXTECH_CORE_OFF;
                // This compares packed values, so the packed light for block 9, sky 0 is used
                // whenever ambient packed light is lower.
                coreLight = Math.max(light, LightTexture.pack(9, 0));
            }
            // While inactive, the layers keep only their fixed tilts.
            float angle = active ? spin : 0f;

            // The same core model is drawn three times, each smaller and tilted differently, to
            // nest the shells.
            float[][] layers = {
                    // {x-tilt, z-tilt, scale} per nested core.
                    { 0f,  0f, 0.85f},
                    {45f, 35f, 0.73f},
                    {30f, 60f, 0.66f},
            };
            for (int i = 0; i < layers.length; i++) {
                float[] ly = layers[i];
                // Order matters: move to yRel, spin about Y, tilt, scale, then shift by -0.5 so
                // each layer scales and turns about the model centre.
                CachedBuffers.partial(core, state)
                        .translate(0.5, yRel, 0.5)
                        .rotateYDegrees(angle * (i == 1 ? -0.7f : 1f))   // layer 2 counter-spins
                        .rotateXDegrees(ly[0])
                        .rotateZDegrees(ly[1])
                        .scale(ly[2])
                        .translate(-0.5, -0.5, -0.5)
                        .light(coreLight)
                        .renderInto(ms, cutout);
            }
        }

        // Upper gear, counter-rotating against the drive gear.
        CachedBuffers.partial(AllPartialModels.SHAFTLESS_COGWHEEL, state)
                .translate(0.5, 0.78750, 0.5)
                .rotateY(-gear)
                .scale(0.6f)
                .translate(-0.5, -0.5, -0.5)
                .light(light)
                .renderInto(ms, cutout);

    }
}
