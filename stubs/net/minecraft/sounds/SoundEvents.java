// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.fire.extinguish"));

}
