// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    /**
     * Queues objects, not bytes.
     */
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void write(Object value) { values.addLast(value); }
    public Object read() { return values.removeFirst(); }
}
