// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, RED, BOLD
}
