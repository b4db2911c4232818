// Stand-in for Minecraft's ModelResourceLocation.
package net.minecraft.client.resources.model;

import net.minecraft.resources.*;

public record ModelResourceLocation(ResourceLocation id, String variant) {
    public static ModelResourceLocation inventory(ResourceLocation id) { return new ModelResourceLocation(id, "inventory"); }

    @Override public String toString() { return id + "#" + variant; }
}
