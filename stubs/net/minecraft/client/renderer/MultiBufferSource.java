// Stand-in for Minecraft's MultiBufferSource; its BufferSource records each quad drawn, per pass.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.block.model.*;

import org.joml.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<Drawn> drawn = new ArrayList<>();

        public record Drawn(RenderType type, BakedQuad quad, Matrix4f pose, int light) {}

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            // Records quads rather than vertices, unlike Minecraft; colour and overlay are
            // ignored.
            return (pose, quad, r, g, b, a, light, overlay) -> drawn.add(new Drawn(type, quad, new Matrix4f(pose.pose()), light));
        }
    }
}
