// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
    /**
     * One pose; Mojang's can push and pop.
     */
    private final Pose pose = new Pose(new Matrix4f());

    public Pose last() { return pose; }

    public void translate(double x, double y, double z) { pose.pose().translate((float) x, (float) y, (float) z); }

    public record Pose(Matrix4f pose) {}
}
