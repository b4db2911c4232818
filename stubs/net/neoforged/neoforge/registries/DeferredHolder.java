// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registry, id));
    }

    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // The registry is looked up on every call, while NeoForge binds the holder once and reuses
        // it.
        Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.registry());
        Object v = registry == null ? null : registry.getOptional(key.location()).orElse(null);
        if (v == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) v;
    }

    @Override public R value() { return get(); }
    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key.equals(key); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
