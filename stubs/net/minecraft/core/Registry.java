// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, List<String>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * No freeze check here; Minecraft throws once a registry is frozen.
     */
    public static <T, V extends T> V register(Registry<T> registry, ResourceLocation id, V value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        T v = byId.get(id);
        return v != null || defaultId == null ? v : byId.get(defaultId);
    }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public ResourceLocation getKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null ? id : defaultId;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) {
        T v = byId.get(k.location());
        return v == null ? Optional.empty() : Optional.of(new Holder.Reference<>(k, v));
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public int size() { return byId.size(); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }

    public void addToTag(ResourceLocation tag, List<String> values) {
        tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(values);
    }


    /**
     * Resolves nested "#" tag references anew on every call, where Minecraft binds tag contents
     * when tags are loaded.
     */
    public Set<ResourceLocation> tagIds(ResourceLocation tag) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        for (String v : tags.getOrDefault(tag, List.of())) {
            if (v.startsWith("#")) out.addAll(tagIds(ResourceLocation.parse(v.substring(1))));
            else out.add(ResourceLocation.parse(v));
        }
        return out;
    }

    public boolean isIn(TagKey<T> tag, T value) {
        return tagIds(tag.location()).contains(byValue.get(value));
    }
}
