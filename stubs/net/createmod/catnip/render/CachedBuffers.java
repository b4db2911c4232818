// Stand-in for Catnip's CachedBuffers.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class CachedBuffers {
    /**
     * Ignores state; Catnip builds the buffer from it.
     */
    public static SuperByteBuffer partial(PartialModel partial, BlockState state) { return new SuperByteBuffer(partial, Direction.UP); }

    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState state, Direction facing) {
        return new SuperByteBuffer(partial, facing);
    }
}
