// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private static final DamageSource FREEZE = new DamageSource("freeze");

    public DamageSource freeze() { return FREEZE; }
}
