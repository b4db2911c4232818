// Stand-in for Create's AllDataComponents.
package com.simibubi.create;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class AllDataComponents {
    public static final DataComponentType<Integer> BACKTANK_AIR = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.parse("create:backtank_air"),
            DataComponentType.<Integer>builder().persistent(Codec.intRange(0, Integer.MAX_VALUE)).build());

    public static void register() {}
}
