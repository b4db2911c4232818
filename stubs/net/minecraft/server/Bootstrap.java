// Stand-in for Minecraft's Bootstrap.
package net.minecraft.server;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class Bootstrap {
    private static boolean done;


    public static void bootStrap() {
        if (done) return;
        done = true;
        List.of(Blocks.AIR, Items.AIR, BlockEntityType.CHEST, DataComponents.ITEM_NAME);
        // Tags are filled from short fixed lists here; Minecraft loads them from data packs, with
        // more blocks in most.
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("needs_diamond_tool"), List.of("minecraft:obsidian"));
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("campfires"), List.of("minecraft:campfire"));
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("incorrect_for_diamond_tool"), List.of());
        BuiltInRegistries.BLOCK.addToTag(ResourceLocation.withDefaultNamespace("mineable/pickaxe"),
                List.of("minecraft:stone", "minecraft:bricks", "minecraft:stone_bricks", "minecraft:obsidian"));
    }
}
