// Stand-in for Flywheel's PartialModel: a model loaded by id on its own, baked with the others.
package dev.engine_room.flywheel.lib.model.baked;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;

public final class PartialModel {
    public static final Map<ResourceLocation, PartialModel> ALL = new ConcurrentHashMap<>();
    private final ResourceLocation modelLocation;

    private PartialModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }

    public static PartialModel of(ResourceLocation id) { return ALL.computeIfAbsent(id, PartialModel::new); }

    /**
     * Queries the model manager each call; Flywheel returns the model saved at bake.
     */
    public BakedModel get() { return Minecraft.getInstance().getModelManager().getStandaloneModel(modelLocation); }

    @Override public String toString() { return "PartialModel[" + modelLocation + "]"; }
}
