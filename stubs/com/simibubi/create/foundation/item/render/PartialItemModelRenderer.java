// Stand-in for Create's PartialItemModelRenderer: records what it draws.
package com.simibubi.create.foundation.item.render;

import java.util.*;

import net.minecraft.client.resources.model.*;

public class PartialItemModelRenderer {
    public final List<Rendered> rendered = new ArrayList<>();

    public record Rendered(BakedModel model, int light) {}

    /**
     * Records the call; Create's renderer draws it.
     */
    public void render(BakedModel model, int light) { rendered.add(new Rendered(model, light)); }
}
