// Stand-in for Create's AllTags.
package com.simibubi.create;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class AllTags {
    public enum AllItemTags {
        PRESSURIZED_AIR_SOURCES;

        public final TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse("create:" + name().toLowerCase()));
    }
}
