// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.*;
import net.createmod.catnip.render.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;

public abstract class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public final void render(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        if (be.getLevel() != null) renderSafe(be, partialTicks, ms, buffer, light, overlay);
    }

    protected abstract void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay);

    public static void renderRotatingBuffer(KineticBlockEntity be, SuperByteBuffer buffer, PoseStack ms, VertexConsumer vc, int light) {
        var state = be.getBlockState();
        Direction.Axis axis = ((KineticBlock) state.getBlock()).getRotationAxis(state);
        float angle = getAngleForBe(be, be.getBlockPos(), axis);
        buffer.center();
        switch (axis) {
            case X -> buffer.rotateX(angle);
            case Y -> buffer.rotateY(angle);
            case Z -> buffer.rotateZ(angle);
        }
        buffer.uncenter().light(light).renderInto(ms, vc);
    }

    /**
     * Ignores pos and axis and uses whole game ticks, so equal-speed blocks turn in step; Create
     * adds a per-position offset and partial ticks.
     */
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        return be.getLevel().getGameTime() * be.getSpeed() * 3f / 10 % 360 / 180 * (float) Math.PI;
    }
}
