// Stand-in for Create's CustomRenderedItemModel.
package com.simibubi.create.foundation.item.render;

import net.minecraft.client.resources.model.*;
import net.neoforged.neoforge.client.model.*;

public class CustomRenderedItemModel extends BakedModelWrapper<BakedModel> {
    public CustomRenderedItemModel(BakedModel model) { super(model); }

    public BakedModel getOriginalModel() { return originalModel; }
}
