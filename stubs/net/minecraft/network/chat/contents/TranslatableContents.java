// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

import java.util.*;

import net.minecraft.locale.*;
import net.minecraft.network.chat.*;

public final class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }
    public Object[] getArgs() { return args; }

    @Override
    public String resolve() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            // Java formatting accepts any specifier here; Minecraft only accepts %s, %n$s and %%.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
