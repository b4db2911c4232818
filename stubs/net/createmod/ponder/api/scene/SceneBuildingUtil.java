// Stand-in for Ponder's SceneBuildingUtil.
package net.createmod.ponder.api.scene;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class SceneBuildingUtil {
    public Positions grid() { return new Positions(); }
    public Selections select() { return new Selections(); }
    public Vectors vector() { return new Vectors(); }

    public class Positions {
        public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    }

    public class Selections {
        public Selection position(BlockPos pos) { return new Selection(pos, pos); }
        public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) { return new Selection(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)); }
    }

    public class Vectors {
        public Vec3 centerOf(BlockPos pos) { return Vec3.atCenterOf(pos); }
        public Vec3 topOf(BlockPos pos) { return centerOf(pos).add(0, 0.5, 0); }
        public Vec3 blockSurface(BlockPos pos, Direction face) { return centerOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5); }
    }
}
