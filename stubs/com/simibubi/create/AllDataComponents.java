// Stand-in for Create's AllDataComponents.
package com.simibubi.create;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class AllDataComponents {
    /**
     * This stub's intRange checks no range, unlike DFU's.
     */
    public static final DataComponentType<Integer> BACKTANK_AIR = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.parse("create:backtank_air"),
            DataComponentType.<Integer>builder().persistent(Codec.intRange(0, Integer.MAX_VALUE)).build());

    public static void register() {}
}
