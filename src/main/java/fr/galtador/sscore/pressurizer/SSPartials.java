package fr.galtador.sscore.pressurizer;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

/** Custom partial models from the mod's own assets. */
public final class SSPartials {

    /** The HexTech core, lit. */
    public static final PartialModel HEXTECH_CORE = of("block/hextech_core");
    /** The same core, unlit. */
    public static final PartialModel HEXTECH_CORE_OFF = of("block/hextech_core_off");

    /** Per-tier drill head models; index 0 has none. */
    public static final PartialModel[] DRILL_HEADS = {
            null,
            of("item/drill_head_vaporite"),
            of("item/drill_head_orichalcum_brass"),
            of("item/drill_head_aetherite"),
    };

    /**
     * Holds constants only and is never instantiated.
     */
    private SSPartials() {}

    /**
     * Every path is read in the "sscore" namespace. For example, "block/hextech_core" becomes
     * sscore:block/hextech_core.
     */
    private static PartialModel of(String path) {
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("sscore", path));
    }

    /** Calling this triggers the static initialisation of the models above. */
    public static void init() {}
}
