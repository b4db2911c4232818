// Stand-in for Sable's Pose: a plain translation.
package dev.ryanhcode.sable;

import net.minecraft.world.phys.*;

public record Pose(Vec3 offset) {
    public Vec3 transformPosition(Vec3 pos) { return pos.add(offset.x, offset.y, offset.z); }
    public Vec3 transformPositionInverse(Vec3 pos) { return pos.add(-offset.x, -offset.y, -offset.z); }
}
