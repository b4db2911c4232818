// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.*;

public record Enchantment(Component description, String supportedItems, int maxLevel) {}
