// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item BRICKS = block(Blocks.BRICKS);
    public static final Item STONE_BRICKS = block(Blocks.STONE_BRICKS);
    public static final Item OBSIDIAN = block(Blocks.OBSIDIAN);
    public static final Item GLASS = block(Blocks.GLASS);
    public static final Item CAMPFIRE = block(Blocks.CAMPFIRE);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item LEATHER_HELMET = armor("leather_helmet", ArmorItem.Type.HELMET);
    public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final Item LEATHER_LEGGINGS = armor("leather_leggings", ArmorItem.Type.LEGGINGS);
    public static final Item LEATHER_BOOTS = armor("leather_boots", ArmorItem.Type.BOOTS);
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorItem.Type.HELMET);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", ArmorItem.Type.LEGGINGS);
    public static final Item IRON_BOOTS = armor("iron_boots", ArmorItem.Type.BOOTS);


    private static Item armor(String name, ArmorItem.Type type) { return register(name, new ArmorItem(type, new Item.Properties())); }

    private static Item block(Block block) {
        return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
