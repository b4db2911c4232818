// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import java.util.*;

import com.simibubi.create.content.kinetics.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class KineticBlockEntity extends SmartBlockEntity {
    protected float speed, lastStressApplied;
    protected boolean overStressed;
    private KineticNetwork network;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setSpeed(float speed) {
        float previous = this.speed;
        this.speed = speed;
        onSpeedChanged(previous);
        setChanged();
        sendData();
    }

    public float getSpeed() { return overStressed ? 0 : speed; }

    public float getTheoreticalSpeed() { return speed; }

    public void onSpeedChanged(float previousSpeed) { if (network != null) network.updateStressFor(this, calculateStressApplied()); }

    /**
     * Always yields 0 and zeroes lastStressApplied in this stub; Create derives the stress from
     * the block's configured impact and the absolute speed.
     */
    public float calculateStressApplied() { return lastStressApplied = 0; }

    public boolean hasNetwork() { return network != null; }

    /**
     * Never creates a network here: it stays null until joinNetwork runs, unlike Create.
     */
    public KineticNetwork getOrCreateNetwork() { return network; }

    public void joinNetwork(KineticNetwork network) { (this.network = network).updateStressFor(this, calculateStressApplied()); }

    public boolean isOverStressed() { return overStressed; }

    public void setOverStressed(boolean overStressed) {
        if (this.overStressed == overStressed) return;
        this.overStressed = overStressed;
        setChanged();
        sendData();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider regs, boolean client) {
        super.write(tag, regs, client);
        tag.putFloat("Speed", speed);
        tag.putBoolean("Overstressed", overStressed);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider regs, boolean client) {
        super.read(tag, regs, client);
        speed = tag.getFloat("Speed");
        overStressed = tag.getBoolean("Overstressed");
    }

    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }
}
