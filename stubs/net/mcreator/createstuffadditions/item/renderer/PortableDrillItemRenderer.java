// Stand-in for Create Stuff & Additions' PortableDrillItemRenderer.
package net.mcreator.createstuffadditions.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.item.render.CustomRenderedItemModel;
import com.simibubi.create.foundation.item.render.PartialItemModelRenderer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.mcreator.createstuffadditions.network.CreateSaModVariables;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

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
