// Stand-in for Create Stuff & Additions' CreateSaModItems.
package net.mcreator.createstuffadditions.init;

import net.mcreator.createstuffadditions.item.PortableDrillItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class CreateSaModItems {
    public static Item PORTABLE_DRILL;

    public static void register() {
        if (PORTABLE_DRILL == null) PORTABLE_DRILL = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("create_sa", "portable_drill"), new PortableDrillItem(new Item.Properties()));
    }
}
