// Stand-in for Curios' CuriosApi: slots a test adds.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.*;

public final class CuriosApi {
    private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();

    /**
     * Empty unless addSlots ran; Curios reads the entity's capability instead.
     */
    public static Optional<CuriosInventory> getCuriosInventory(LivingEntity entity) { return Optional.ofNullable(INVENTORIES.get(entity)); }

    public static CuriosInventory.Stacks addSlots(LivingEntity entity, String id, int count) {
        return INVENTORIES.computeIfAbsent(entity, e -> new CuriosInventory()).addSlots(id, count);
    }

    public static void clear() { INVENTORIES.clear(); }
}
