// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public enum MapColor { NONE, STONE, METAL, GOLD, COLOR_LIGHT_BLUE, COLOR_ORANGE, COLOR_GRAY, TERRACOTTA_YELLOW, WOOD }
