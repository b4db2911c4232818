// Stand-in for Create's SmartBlockEntity.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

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
