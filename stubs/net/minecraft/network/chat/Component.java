// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.network.chat.contents.*;

public interface Component {
    ComponentContents getContents();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder sb = new StringBuilder(getContents().resolve());
        for (Component s : getSiblings()) sb.append(s.getString());
        return sb.toString();
    }

    default MutableComponent copy() {
        MutableComponent c = new MutableComponent(getContents());
        getSiblings().forEach(c::append);
        return c;
    }

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text)); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
}
