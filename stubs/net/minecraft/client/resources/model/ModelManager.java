// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;

public class ModelManager {
    private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    private final Map<ResourceLocation, BakedModel> standalone = new HashMap<>();

    public Map<ModelResourceLocation, BakedModel> getModels() { return models; }
    public Map<ResourceLocation, BakedModel> getStandaloneModels() { return standalone; }

    /**
     * Unknown ids give a cached one-quad solid model named block/<path>, whereas the game returns
     * its missing model.
     */
    public BakedModel getModel(ModelResourceLocation id) {
        return models.computeIfAbsent(id, k -> single(ResourceLocation.fromNamespaceAndPath(k.id().getNamespace(), "block/" + k.id().getPath())));
    }

    public BakedModel getStandaloneModel(ResourceLocation id) { return standalone.computeIfAbsent(id, ModelManager::single); }

    private static BakedModel single(ResourceLocation texture) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(new SpriteContents(texture));
        return new SimpleBakedModel(List.of(new BakedQuad(sprite)), sprite, RenderType.solid());
    }
}
