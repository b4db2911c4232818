// Stand-in for Mojang DFU's Codec.
package com.mojang.serialization;

@FunctionalInterface
public interface Codec<A> {
    A validate(A value);

    static Codec<Integer> intRange(int min, int max) {
        return v -> v;
    }
}
