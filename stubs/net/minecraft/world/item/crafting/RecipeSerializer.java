// Stand-in for Minecraft's RecipeSerializer.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(JsonObject json);
}
