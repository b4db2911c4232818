// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.*;

public interface VertexConsumer {
    void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha, int light, int overlay);
}
