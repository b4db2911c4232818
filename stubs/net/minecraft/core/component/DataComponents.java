// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<Component> ITEM_NAME = register("item_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");


    private static <T> DataComponentType<T> register(String name) {
        // Types are registered with no codecs here; Minecraft gives these types persistent and
        // network codecs.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name),
                DataComponentType.<T>builder().build());
    }
}
