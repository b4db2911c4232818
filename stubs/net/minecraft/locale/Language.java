// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.*;

public final class Language {
    private static final Language INSTANCE = new Language();
    /**
     * Starts empty here; Minecraft's default instance loads the English strings.
     */
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public void putAll(Map<String, String> map) { entries.putAll(map); }
    public boolean has(String key) { return entries.containsKey(key); }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
    public int size() { return entries.size(); }
}
