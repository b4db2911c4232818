// Stand-in for Create's ScrollValueBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.scrollValue;

import java.util.*;
import java.util.function.*;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBoard;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsFormatter;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class ScrollValueBehaviour extends BlockEntityBehaviour implements ValueSettingsBehaviour {
    protected final Component label;
    protected int value, min, max = 1;
    private Function<Integer, String> formatter = String::valueOf;
    private Consumer<Integer> callback = v -> {};

    /**
     * The slot is not stored in this stub; Create keeps it to place the value box on the block.
     */
    public ScrollValueBehaviour(Component label, SmartBlockEntity be, ValueBoxTransform slot) {
        super(be);
        this.label = label;
    }

    public ScrollValueBehaviour between(int min, int max) {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
        return this;
    }

    public ScrollValueBehaviour withFormatter(Function<Integer, String> formatter) { this.formatter = formatter; return this; }

    public ScrollValueBehaviour withCallback(Consumer<Integer> callback) { this.callback = callback; return this; }

    public int getValue() { return value; }

    public void setValue(int v) {
        v = Math.max(min, Math.min(max, v));
        if (v == value) return;
        callback.accept(value = v);
        blockEntity.setChanged();
        blockEntity.sendData();
    }

    @Override
    public ValueSettingsBoard createBoard(Player player, BlockHitResult hit) {
        return new ValueSettingsBoard(label, max, 10, List.of(label),
                new ValueSettingsFormatter(vs -> Component.literal(formatter.apply(vs.value()))));
    }

    @Override
    public ValueSettings getValueSettings() { return new ValueSettings(0, value); }

    @Override
    public void setValueSettings(Player player, ValueSettings settings, boolean ctrlDown) {
        if (settings.value() == value) return;
        setValue(settings.value());
        playFeedbackSound(this);
    }

    public void playFeedbackSound(ValueSettingsBehaviour origin) {
        var pos = blockEntity.getBlockPos();
        blockEntity.getLevel().playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new SoundEvent(ResourceLocation.parse("ui.button.click")), SoundSource.BLOCKS, 0.25f, 2f);
    }

    @Override
    public void write(CompoundTag tag, HolderLookup.Provider regs, boolean client) { tag.putInt("ScrollValue", value); }

    @Override
    public void read(CompoundTag tag, HolderLookup.Provider regs, boolean client) {
        if (tag.contains("ScrollValue")) value = tag.getInt("ScrollValue");
    }
}
