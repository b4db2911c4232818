// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(SpriteContents contents) {
    @Override public String toString() { return contents.name().toString(); }
}
