// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {

    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    /**
     * Exact, not table-based.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
}
