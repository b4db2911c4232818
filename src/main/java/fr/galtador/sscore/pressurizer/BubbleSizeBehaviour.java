/*
 * Stores the bubble tier, 1 to maxTier, as the scroll value, while the value-settings board works
 * with zero-based entries. The overrides translate between the two: the board shows entry i as the
 * diameter of tier i + 1, getValueSettings reports tier - 1, and setValueSettings adds 1 back
 * before storing. The same diameter formatter is used for the scroll display.
 */
package fr.galtador.sscore.pressurizer;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBoard;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsFormatter;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

/** Size picker (1..maxTier). The scroll/goggle value is the real tier; the board shows the diameter. */
class BubbleSizeBehaviour extends ScrollValueBehaviour {

    BubbleSizeBehaviour(SmartBlockEntity be, ValueBoxTransform slot, int maxTier) {
        super(Component.translatable("sscore.pressurizer.size"), be, slot);
        // Clamps the scroll value to the tiers this block allows. The block entity passes maxTier
        // from the block, or 3 as a fallback.
        between(1, maxTier);
        // Scroll and goggle displays show the diameter, so tier 2 reads as 12.
        withFormatter(v -> String.valueOf(PressurizerBlockEntity.diameter(v)));
    }

    @Override
    public ValueSettingsBoard createBoard(Player player, BlockHitResult hitResult) {
        // The board offers entries 0 to maxTier - 1 in a single row. With maxTier 3, the entries
        // are 0, 1 and 2, labelled 6, 12 and 24.
        return new ValueSettingsBoard(label, max - 1, 1,
            List.of(Component.translatable("sscore.pressurizer.size_row")),
            // Show the bubble width (6+ blocks) rather than the abstract tier number.
            new ValueSettingsFormatter(vs -> Component.literal(
                String.valueOf(PressurizerBlockEntity.diameter(vs.value() + 1)))));
    }

    @Override
    public ValueSettingsBehaviour.ValueSettings getValueSettings() {
        // Row 0 is the only row. The entry index is the tier minus one, so tier 1 highlights entry
        // 0.
        return new ValueSettingsBehaviour.ValueSettings(0, value - 1);
    }

    @Override
    public void setValueSettings(Player player, ValueSettingsBehaviour.ValueSettings settings,
                                 boolean ctrlDown) {
        // Picking the entry that matches the current tier returns early, with no setValue and no
        // feedback sound.
        if (settings.value() + 1 == value) return;
        setValue(settings.value() + 1);
        playFeedbackSound(this);
    }
}
