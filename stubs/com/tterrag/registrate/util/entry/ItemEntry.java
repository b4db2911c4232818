// Stand-in for Registrate's ItemEntry.
package com.tterrag.registrate.util.entry;

import java.util.function.*;

import net.minecraft.world.item.*;

public record ItemEntry<T extends Item>(T get) implements Supplier<T> {
    public boolean isIn(ItemStack stack) { return stack.is(get); }
}
