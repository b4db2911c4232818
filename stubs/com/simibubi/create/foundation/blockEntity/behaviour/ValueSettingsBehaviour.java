// Stand-in for Create's ValueSettingsBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public interface ValueSettingsBehaviour {
    ValueSettingsBoard createBoard(Player player, BlockHitResult hitResult);

    ValueSettings getValueSettings();

    void setValueSettings(Player player, ValueSettings settings, boolean ctrlDown);

    record ValueSettings(int row, int value) {}
}
