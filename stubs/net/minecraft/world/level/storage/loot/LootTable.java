// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import com.google.gson.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Each roll adds every minecraft:item entry, ignoring weights and conditions, and applies only
 * copy_components, only given a block entity; Minecraft's pools instead draw one weighted entry
 * per roll and run all functions.
 */
public class LootTable {
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private final JsonObject json;

    private LootTable(JsonObject json) { this.json = json; }

    public static void register(ResourceLocation id, JsonObject json) { TABLES.put(id, new LootTable(json)); }
    public static LootTable get(ResourceLocation id) { return TABLES.getOrDefault(id, EMPTY); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<ItemStack> getRandomItems(BlockEntity be) {
        List<ItemStack> out = new ArrayList<>();
        if (!json.has("pools")) return out;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            int rolls = pool.has("rolls") ? pool.get("rolls").getAsInt() : 1;
            for (int r = 0; r < rolls; r++) for (JsonElement e : pool.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
                if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
                    JsonObject fn = f.getAsJsonObject();
                    if (!fn.get("function").getAsString().equals("minecraft:copy_components") || be == null) continue;
                    DataComponentMap from = be.collectComponents();
                    for (JsonElement inc : fn.getAsJsonArray("include")) {
                        DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(inc.getAsString()));
                        if (type != null && from.has(type)) stack.set(type, from.get(type));
                    }
                }
                out.add(stack);
            }
        }
        return out;
    }
}
