// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {}

    public static void bootStrap() {
        if (done) return;
        done = true;
        List.of(Blocks.AIR, Items.AIR, BlockEntityType.CHEST, DataComponents.ITEM_NAME);
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("needs_diamond_tool"), List.of("minecraft:obsidian"));
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("campfires"), List.of("minecraft:campfire"));
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("incorrect_for_diamond_tool"), List.of());
    }
}
