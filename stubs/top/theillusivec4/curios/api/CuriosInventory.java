// Stand-in for Curios' curios inventory.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.item.*;

public final class CuriosInventory {
    private final Map<String, StacksHandler> handlers = new HashMap<>();

    public Optional<StacksHandler> getStacksHandler(String id) { return Optional.ofNullable(handlers.get(id)); }

    Stacks addSlots(String id, int count) { return handlers.computeIfAbsent(id, k -> new StacksHandler(new Stacks())).getStacks().grow(count); }

    public record StacksHandler(Stacks getStacks) {}

    public static final class Stacks {
        private ItemStack[] slots = {};

        public int getSlots() { return slots.length; }
        public ItemStack getStackInSlot(int slot) { return slots[slot]; }
        public void setStackInSlot(int slot, ItemStack stack) { slots[slot] = stack; }

        Stacks grow(int count) {
            int from = slots.length;
            slots = Arrays.copyOf(slots, from + count);
            Arrays.fill(slots, from, slots.length, ItemStack.EMPTY);
            return this;
        }
    }
}
