/*
 * Changes the portable drill renderer in three steps. A HEAD injection records the stack's tier in
 * a static field. Two redirects inside render then read that field: one swaps the HEAD model for a
 * per-tier head, and one scales the gadgetCapacity value by the tier's entry in DrillTier.TANK.
 * Both redirects rely on the capture having run first in the same render call.
 */
package fr.galtador.sscore.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.item.render.CustomRenderedItemModel;
import com.simibubi.create.foundation.item.render.PartialItemModelRenderer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import fr.galtador.sscore.drill.DrillTier;
import fr.galtador.sscore.pressurizer.SSPartials;

import net.mcreator.createstuffadditions.item.renderer.PortableDrillItemRenderer;
import net.mcreator.createstuffadditions.network.CreateSaModVariables;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders the drill with its tier's head model and scales the rendered fuel capacity by the
 * tier's tank multiplier. The tier is captured at the head of the render call.
 */
@Mixin(value = PortableDrillItemRenderer.class, remap = false)
public abstract class PortableDrillRendererMixin {

    /**
     * The renderer's own head model, shadowed so the redirect can still return it as the fallback.
     */
    @Shadow @Final protected static PartialModel HEAD;

    /**
     * Set at the start of each render call and read by both redirects. Its default is 0 until the
     * first render.
     */
    @Unique private static int sscore$tier;

    @Inject(method = "render", at = @At("HEAD"))
    private void sscore$rememberTier(ItemStack stack, CustomRenderedItemModel model,
                                     PartialItemModelRenderer renderer, ItemDisplayContext ctx,
                                     PoseStack ms, MultiBufferSource buffer, int light, int overlay,
                                     CallbackInfo ci) {
        // Must run before the GETSTATIC and GETFIELD sites in render, since the redirect handlers
        // receive no stack of their own.
        sscore$tier = DrillTier.tier(stack);
    }

    @Redirect(method = "render", at = @At(value = "FIELD", opcode = Opcodes.GETSTATIC,
            target = "Lnet/mcreator/createstuffadditions/item/renderer/PortableDrillItemRenderer;"
                   + "HEAD:Ldev/engine_room/flywheel/lib/model/baked/PartialModel;"))
    private PartialModel sscore$tierHead() {
        // A tier of 0 or below keeps the original head. A positive tier indexes the per-tier array
        // directly, so tier 2 renders DRILL_HEADS[2] and index 0 is never picked here.
        return sscore$tier > 0 ? SSPartials.DRILL_HEADS[sscore$tier] : HEAD;
    }

    @Redirect(method = "render", at = @At(value = "FIELD", opcode = Opcodes.GETFIELD,
            target = "Lnet/mcreator/createstuffadditions/network/CreateSaModVariables$MapVariables;"
                   + "gadgetCapacity:D"))
    private double sscore$tierCapacity(CreateSaModVariables.MapVariables vars) {
        // Indexes the TANK array by the captured tier, including tier 0, rather than calling
        // DrillTier.tank(stack) as the tooltip mixin does.
        return vars.gadgetCapacity * DrillTier.TANK[sscore$tier];
    }
}
