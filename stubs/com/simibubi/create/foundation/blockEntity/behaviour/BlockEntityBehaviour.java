// Stand-in for Create's BlockEntityBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;

public abstract class BlockEntityBehaviour {
    public final SmartBlockEntity blockEntity;

    protected BlockEntityBehaviour(SmartBlockEntity be) { blockEntity = be; }

    public void tick() {}

    public void write(CompoundTag tag, HolderLookup.Provider regs, boolean client) {}

    public void read(CompoundTag tag, HolderLookup.Provider regs, boolean client) {}
}
