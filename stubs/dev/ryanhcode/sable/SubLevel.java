// Stand-in for Sable's SubLevel: blocks min..max of a level, moved by its pose.
package dev.ryanhcode.sable;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public record SubLevel(Level level, BlockPos min, BlockPos max, Pose logicalPose) {
    public boolean contains(Position p) {
        return in(p.x(), min.getX(), max.getX()) && in(p.y(), min.getY(), max.getY()) && in(p.z(), min.getZ(), max.getZ());
    }

    private static boolean in(double v, int lo, int hi) { return v >= lo && v < hi + 1; }
}
