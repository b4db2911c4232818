// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    @SafeVarargs
    public static <E> NonNullList<E> of(E defaultValue, E... elements) {
        Objects.requireNonNull(defaultValue);
        for (E e : elements) Objects.requireNonNull(e);
        // This list can grow, whereas the game's of() keeps the fixed-size Arrays.asList view.
        return new NonNullList<>(new ArrayList<>(Arrays.asList(elements)));
    }

    @Override public E get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
}
