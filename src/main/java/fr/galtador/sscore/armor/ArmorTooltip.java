package fr.galtador.sscore.armor;

import fr.galtador.sscore.SSCore;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "sscore", value = Dist.CLIENT)
public final class ArmorTooltip {

    private ArmorTooltip() { }

    /** Replaces the mass line (the one containing "kpg") with the armored
     *  mass. Runs at LOWEST so that line already exists to replace; without
     *  one, the line is inserted after the item name. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void tooltip(ItemTooltipEvent event) {
        // Only armored block items carrying a resolvable source get the line.
        if (!event.getItemStack().is(SSCore.ARMORED_BLOCK_ITEM.get())) return;
        Block src = Armor.sourceBlock(event.getItemStack().get(Armor.SOURCE.get()));
        if (src == null) return;
        // weightFor always returns 0..4, so this index stays inside the array.
        double mass = Armor.WEIGHT_MASSES[Armor.weightFor(src)];
        Component line = Component.translatable("sscore.armor.mass", String.valueOf(mass))
                .withStyle(ChatFormatting.GRAY);
        List<Component> tip = event.getToolTip();
        for (int i = 0; i < tip.size(); i++) {
            // Only the first line containing the lowercase text "kpg" is replaced.
            if (tip.get(i).getString().contains("kpg")) {
                tip.set(i, line);
                return;
            }
        }
        // Index 1 puts the line after the item name. An empty tooltip gets it at index 0.
        tip.add(Math.min(1, tip.size()), line);
    }
}
