package fr.galtador.sscore.pressurizer;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.equipment.armor.BacktankUtil;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Refills the chest-slot backtank and the Curios tank slots of a player inside a pressurizer's bubble. */
final class BacktankRecharge {

    private BacktankRecharge() {}

    static void refill(Player player, int amount) {
        // Zero or negative amounts are ignored, so a block with no air rate never touches any
        // stack.
        if (amount <= 0) return;
        fill(player.getItemBySlot(EquipmentSlot.CHEST), amount);
        curios(player, amount);
    }

    /** Tops up one stack if it is a pressurized-air source. */
    private static void fill(ItemStack stack, int amount) {
        // Only stacks tagged as pressurized-air sources are filled. Empty slots are skipped.
        if (stack.isEmpty() || !stack.is(AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.tag)) return;
        int max = BacktankUtil.maxAir(stack);
        int air = BacktankUtil.getAir(stack);
        // Clamped to max: with max 900, air 850 and amount 100 the result is 900. A full tank is
        // not written at all.
        if (air < max) stack.set(AllDataComponents.BACKTANK_AIR, Math.min(max, air + amount));
    }

    // Curios is an optional dependency, so it is reached by reflection; any failure leaves
    // the Curios part a no-op.
    private static boolean tried;
    private static Method getCuriosInventory;
    private static Method getStacksHandler;
    private static Method getStacks;
    private static Method getSlots;
    private static Method getStackInSlot;

    private static void curios(Player player, int amount) {
        // The Curios lookup is attempted once. After a failure getCuriosInventory stays null and
        // every later call returns at once.
        if (!tried) {
            tried = true;
            try {
                Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
                getCuriosInventory = api.getMethod("getCuriosInventory", LivingEntity.class);
            } catch (ReflectiveOperationException | LinkageError e) {
                getCuriosInventory = null;
            }
        }
        if (getCuriosInventory == null) return;
        try {
            // CuriosApi.getCuriosInventory(player) -> Optional of the curios handler
            Optional<?> inv = (Optional<?>) getCuriosInventory.invoke(null, player);
            if (inv.isEmpty()) return;
            Object handler = inv.get();
            // Resolved from the first handler's runtime class, then cached and reused for all
            // later players.
            if (getStacksHandler == null)
                getStacksHandler = handler.getClass().getMethod("getStacksHandler", String.class);
            // Only the "tank" slot group is refilled.
            Optional<?> tanks = (Optional<?>) getStacksHandler.invoke(handler, "tank");
            if (tanks.isEmpty()) return;
            Object sh = tanks.get();
            if (getStacks == null) getStacks = sh.getClass().getMethod("getStacks");
            Object stacks = getStacks.invoke(sh);
            if (getSlots == null) {
                getSlots = stacks.getClass().getMethod("getSlots");
                getStackInSlot = stacks.getClass().getMethod("getStackInSlot", int.class);
            }
            // Each slot goes through fill, so empty slots and non-air items are skipped.
            int n = (int) getSlots.invoke(stacks);
            for (int i = 0; i < n; i++)
                fill((ItemStack) getStackInSlot.invoke(stacks, i), amount);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Curios absent or API signature moved: silently skip the curios half only.
        }
    }
}
