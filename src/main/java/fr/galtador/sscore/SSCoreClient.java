/*
 * Client-only hooks on the mod bus, loaded only on the physical client. During client setup it
 * adds the Ponder plugin. When models are baked, it wraps each model of the armored block, and it
 * binds the custom renderer to the pressurizer block entity type. The wrapping runs again on each
 * model bake, so the wrapper classes see freshly baked models each time.
 */
package fr.galtador.sscore;

import com.mojang.logging.LogUtils;

import fr.galtador.sscore.armor.ArmoredBakedModel;
import fr.galtador.sscore.armor.ArmoredItemModel;
import fr.galtador.sscore.compat.ponder.SSCorePonder;
import fr.galtador.sscore.pressurizer.PressurizerRenderer;

import java.util.Map;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

import org.slf4j.Logger;

/**
 * `value = Dist.CLIENT` keeps this class and its client-only imports from being loaded on a
 * dedicated server.
 */
@EventBusSubscriber(modid = SSCore.MODID, bus = EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class SSCoreClient {
    private SSCoreClient() {}

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // les scènes schématiques du guide (Ponder)
        PonderIndex.addPlugin(new SSCorePonder());
    }

    private static final Logger LOGGER
            = LogUtils.getLogger();

    // l'enveloppe : chaque modèle du bloc blindé est enveloppé, variantes de bloc
    // d'un côté, modèle d'objet de l'autre
    @SubscribeEvent
    public static void wrapModels(ModelEvent.ModifyBakingResult event) {
        int blocks = 0, items = 0;
        for (Map.Entry<ModelResourceLocation, BakedModel> entry
                : event.getModels().entrySet()) {
            var id = entry.getKey();
            // Every model whose id is not the armored block is left untouched.
            if (!id.id().equals(SSCore.ARMORED_BLOCK.getId())) continue;
            // Block-state variants of this block start with `weight=`, and any other variant, such
            // as the item model, gets the item wrapper; a renamed block property would send block
            // models down the item path.
            if (id.variant().startsWith("weight=")) {
                entry.setValue(new ArmoredBakedModel(entry.getValue()));
                blocks++;
            } else {
                entry.setValue(new ArmoredItemModel(entry.getValue()));
                items++;
            }
        }
        // The counts show whether the wrapping matched anything: zero block models means the
        // `weight=` prefix no longer fits the block states.
        LOGGER.info("[sscore] bloc blindé : {} modèle(s) de bloc et {} modèle(s) d'objet enveloppés",
                blocks, items);
    }

    // rendu sur mesure de l'entité bloc du pressuriseur
    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // `PRESSURIZER_BE.get()` is safe here because renderers are registered after the
        // registries are filled.
        event.registerBlockEntityRenderer(SSCore.PRESSURIZER_BE.get(),
                PressurizerRenderer::new);
    }
}
