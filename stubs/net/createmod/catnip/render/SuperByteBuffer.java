// Stand-in for Catnip's SuperByteBuffer.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;

import org.joml.Matrix4f;

public class SuperByteBuffer {
    private final PartialModel model;
    private final Matrix4f base = new Matrix4f(), matrix = new Matrix4f();
    private int light;

    SuperByteBuffer(PartialModel model, Direction facing) {
        this.model = model;
        if (facing == Direction.UP) return;
        float q = (float) Math.PI / 2;
        base.translate(0.5f, 0.5f, 0.5f);
        switch (facing) {
            case DOWN -> base.rotateX(2 * q);
            case NORTH -> base.rotateX(-q);
            case SOUTH -> base.rotateX(q);
            case EAST -> base.rotateZ(-q);
            case WEST -> base.rotateZ(q);
        }
        base.translate(-0.5f, -0.5f, -0.5f);
    }

    public SuperByteBuffer translate(double x, double y, double z) { matrix.translate((float) x, (float) y, (float) z); return this; }

    public SuperByteBuffer rotateX(float r) { matrix.rotateX(r); return this; }
    public SuperByteBuffer rotateY(float r) { matrix.rotateY(r); return this; }
    public SuperByteBuffer rotateZ(float r) { matrix.rotateZ(r); return this; }
    public SuperByteBuffer rotateXDegrees(float d) { matrix.rotateX((float) Math.toRadians(d)); return this; }
    public SuperByteBuffer rotateYDegrees(float d) { matrix.rotateY((float) Math.toRadians(d)); return this; }
    public SuperByteBuffer rotateZDegrees(float d) { matrix.rotateZ((float) Math.toRadians(d)); return this; }
    public SuperByteBuffer scale(float f) { matrix.scale(f); return this; }
    public SuperByteBuffer scale(float x, float y, float z) { matrix.scale(x, y, z); return this; }
    public SuperByteBuffer center() { matrix.translate(0.5f, 0.5f, 0.5f); return this; }
    public SuperByteBuffer uncenter() { matrix.translate(-0.5f, -0.5f, -0.5f); return this; }

    public SuperByteBuffer light(int light) { this.light = light; return this; }

    public void renderInto(PoseStack ms, VertexConsumer consumer) {
        var p = new PoseStack.Pose(new Matrix4f(ms.last().pose()).mul(matrix).mul(base));
        // Only quads for a null side are drawn, with colour and overlay fixed, so faces the model
        // puts on a cull side are missing; Catnip's buffer draws the whole model.
        for (var quad : model.get().getQuads(null, null, null)) consumer.putBulkData(p, quad, 1, 1, 1, 1, light, 0);
    }
}
