// Stand-in for Create's AllItems.
package com.simibubi.create;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public class AllItems {
    public static final ItemEntry<Item> WRENCH = register("wrench", new Item(new Item.Properties()));
    public static final ItemEntry<GogglesItem> GOGGLES = register("goggles", new GogglesItem(new Item.Properties()));
    public static final ItemEntry<ArmorItem> COPPER_BACKTANK = register("copper_backtank",
            new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    static {
        BuiltInRegistries.ITEM.addToTag(AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.tag.location(), List.of("create:copper_backtank"));
        AllDataComponents.register();
    }

    public static void register() {}

    private static <T extends Item> ItemEntry<T> register(String name, T item) {
        return new ItemEntry<>(Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("create:" + name), item));
    }
}
