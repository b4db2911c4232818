// Stand-in for Create's ValueBoxTransform.
package com.simibubi.create.foundation.blockEntity.behaviour;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class ValueBoxTransform {
    public float getScale() { return 0.5f; }

    public abstract static class Sided extends ValueBoxTransform {
        protected abstract Vec3 getSouthLocation();

        protected boolean isSideActive(BlockState state, Direction direction) { return true; }
    }
}
