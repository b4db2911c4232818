// Stand-in for Create's GogglesItem.
package com.simibubi.create.content.equipment.goggles;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class GogglesItem extends Item implements Equipable {
    public GogglesItem(Properties properties) { super(properties); }

    @Override public EquipmentSlot getEquipmentSlot() { return EquipmentSlot.HEAD; }

    public static boolean isWearingGoggles(Player player) {
        // Head slot only; Create also checks registered predicates.
        return player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GogglesItem;
    }
}
