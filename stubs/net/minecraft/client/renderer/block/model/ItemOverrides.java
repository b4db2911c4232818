// Stand-in for Minecraft's ItemOverrides.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemOverrides {
    public static final ItemOverrides EMPTY = new ItemOverrides();

    /**
     * Returns model unchanged; no overrides ever apply.
     */
    public BakedModel resolve(BakedModel model, ItemStack stack, ClientLevel level, LivingEntity entity, int seed) { return model; }
}
