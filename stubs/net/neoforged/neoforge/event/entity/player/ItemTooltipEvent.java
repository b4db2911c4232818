// Stand-in for NeoForge's ItemTooltipEvent.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> lines;

    /**
     * Drops flags and context, which NeoForge's event exposes through getters.
     */
    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> lines, TooltipFlag flags, Item.TooltipContext context) {
        super(player);
        this.stack = stack;
        this.lines = lines;
    }

    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return lines; }
}
