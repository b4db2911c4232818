// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess ALL = new RegistryAccess() {};

    @Override
    @SuppressWarnings("unchecked")
    default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Every instance reads the one global built-in map, unlike Minecraft, where each access
        // holds its own registries.
        Registry<?> r = BuiltInRegistries.REGISTRY.get(key.location());
        if (r == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) r;
    }
}
