// Stand-in for Minecraft's Equipable.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();
}
