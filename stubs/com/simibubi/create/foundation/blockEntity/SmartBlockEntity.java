// Stand-in for Create's SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import java.util.*;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class SmartBlockEntity extends BlockEntity {
    private List<BlockEntityBehaviour> behaviours;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    private List<BlockEntityBehaviour> behaviours() {
        if (behaviours == null) addBehaviours(behaviours = new ArrayList<>());
        return behaviours;
    }

    public <B extends BlockEntityBehaviour> B getBehaviour(Class<B> type) {
        for (BlockEntityBehaviour b : behaviours()) if (type.isInstance(b)) return type.cast(b);
        return null;
    }

    /**
     * Only ticks behaviours; Create also initializes on the first tick and runs a periodic lazy
     * tick.
     */
    public void tick() { for (BlockEntityBehaviour b : behaviours()) b.tick(); }

    protected void write(CompoundTag tag, HolderLookup.Provider regs, boolean client) {
        for (BlockEntityBehaviour b : behaviours()) b.write(tag, regs, client);
    }

    protected void read(CompoundTag tag, HolderLookup.Provider regs, boolean client) {
        for (BlockEntityBehaviour b : behaviours()) b.read(tag, regs, client);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider regs) { write(tag, regs, false); }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider regs) { read(tag, regs, false); }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider regs) { return saveWithoutMetadata(regs); }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }

    public void sendData() { if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3); }
}
