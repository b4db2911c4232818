// Stand-in for Create Stuff & Additions' CreateSaModItems.
package net.mcreator.createstuffadditions.init;

import net.mcreator.createstuffadditions.item.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class CreateSaModItems {
    public static Item PORTABLE_DRILL;

    public static void register() {
        if (PORTABLE_DRILL == null) PORTABLE_DRILL = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("create_sa", "portable_drill"), new PortableDrillItem(new Item.Properties()));
    }
}
