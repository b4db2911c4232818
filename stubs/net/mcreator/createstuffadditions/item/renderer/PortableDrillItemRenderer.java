// Stand-in for Create Stuff & Additions' PortableDrillItemRenderer.
package net.mcreator.createstuffadditions.item.renderer;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.foundation.item.render.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.mcreator.createstuffadditions.network.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class PortableDrillItemRenderer {
    protected static final PartialModel HEAD = PartialModel.of(ResourceLocation.fromNamespaceAndPath("create_sa", "item/portable_drill/head"));
    public double drawnCapacity;

    public void renderByItem(ItemStack stack, CustomRenderedItemModel model, PartialItemModelRenderer renderer, ItemDisplayContext ctx,
                             PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        render(stack, model, renderer, ctx, ms, buffer, light, overlay);
    }

    protected void render(ItemStack stack, CustomRenderedItemModel model, PartialItemModelRenderer renderer, ItemDisplayContext ctx,
                          PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderer.render(model.getOriginalModel(), light);
        renderer.render(HEAD.get(), light);
        drawnCapacity = CreateSaModVariables.MapVariables.INSTANCE.gadgetCapacity;
    }
}
