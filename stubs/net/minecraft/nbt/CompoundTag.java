// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String k, String v) { values.put(k, v); }
    public void putInt(String k, int v) { values.put(k, v); }
    public void putFloat(String k, float v) { values.put(k, v); }
    public void putBoolean(String k, boolean v) { values.put(k, v); }

    public String getString(String k) { return values.get(k) instanceof String s ? s : ""; }
    public int getInt(String k) { return values.get(k) instanceof Number n ? n.intValue() : values.get(k) instanceof Boolean b && b ? 1 : 0; }
    /**
     * A boolean reads as 0 here, while Minecraft stores booleans as bytes and reads true as 1.
     */
    public float getFloat(String k) { return values.get(k) instanceof Number n ? n.floatValue() : 0f; }
    public boolean getBoolean(String k) { return getInt(k) != 0; }

    public boolean contains(String k) { return values.containsKey(k); }

    public CompoundTag copy() {
        CompoundTag t = new CompoundTag();
        values.forEach((k, v) -> t.values.put(k, v instanceof CompoundTag c ? c.copy() : v));
        return t;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
