// Stand-in for NeoForge's ModelData.
package net.neoforged.neoforge.client.model.data;

import java.util.*;

/**
 * Lacks the has, getProperties and derive methods of NeoForge's ModelData.
 */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData(Map.of());
    private final Map<ModelProperty<?>, Object> values;

    private ModelData(Map<ModelProperty<?>, Object> values) { this.values = values; }

    public static Builder builder() { return new Builder(); }

    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> prop) { return (T) values.get(prop); }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> values = new HashMap<>();

        public <T> Builder with(ModelProperty<T> prop, T value) {
            values.put(prop, value);
            return this;
        }

        public ModelData build() { return new ModelData(values); }
    }
}
