// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = values; }

    public static Builder builder() { return new Builder(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
    public boolean has(DataComponentType<?> type) { return values.containsKey(type); }
    public Set<DataComponentType<?>> keySet() { return values.keySet(); }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            // A null value is stored here and then counts for has(); Minecraft's builder removes
            // the type instead.
            values.put(type, value);
            return this;
        }

        public DataComponentMap build() { return new DataComponentMap(values); }
    }
}
