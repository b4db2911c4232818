// Stand-in for Create's AllTags.
package com.simibubi.create;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public class AllTags {
    public enum AllItemTags {
        PRESSURIZED_AIR_SOURCES;

        public final TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse("create:" + name().toLowerCase()));
    }
}
