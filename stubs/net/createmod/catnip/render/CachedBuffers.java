// Stand-in for Catnip's CachedBuffers.
package net.createmod.catnip.render;

import java.util.*;

import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class CachedBuffers {
    static final List<SuperByteBuffer> RENDERED = new ArrayList<>();

    public static SuperByteBuffer partial(PartialModel partial, BlockState state) { return new SuperByteBuffer(partial, Direction.UP); }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState state, Direction facing) {
        return new SuperByteBuffer(partial, facing);
    }

    public static List<SuperByteBuffer> rendered() { return List.copyOf(RENDERED); }

    public static void clearRendered() { RENDERED.clear(); }
}
