// Stand-in for Create's AllItems.
package com.simibubi.create;

import java.util.*;

import com.simibubi.create.content.equipment.goggles.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class AllItems {
    public static final ItemEntry<Item> WRENCH = register("wrench", new Item(new Item.Properties()));
    public static final ItemEntry<GogglesItem> GOGGLES = register("goggles", new GogglesItem(new Item.Properties()));
    public static final ItemEntry<ArmorItem> COPPER_BACKTANK = register("copper_backtank",
            new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    static {
        // Tag set in code; Create defines it in data-pack tag files.
        BuiltInRegistries.ITEM.addToTag(AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.tag.location(), List.of("create:copper_backtank"));
        AllDataComponents.register();
    }

    public static void register() {}

    private static <T extends Item> ItemEntry<T> register(String name, T item) {
        return new ItemEntry<>(Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("create:" + name), item));
    }
}
