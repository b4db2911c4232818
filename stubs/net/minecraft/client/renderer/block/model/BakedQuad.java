// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

public record BakedQuad(TextureAtlasSprite sprite) {
    public TextureAtlasSprite getSprite() { return sprite; }

    @Override public String toString() { return "quad(" + sprite + ")"; }
}
