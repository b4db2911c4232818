package fr.galtador.sscore.pressurizer;

import java.lang.reflect.Method;

import net.minecraft.core.Position;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Reflective bridge to Sable so this addon runs without Sable present. Resolved once on first use.
 */
public final class SableCompat {

    /**
     * Set before the lookup so a failed lookup isn't repeated on every call.
     */
    private static boolean tried;
    private static Object helper;
    private static Method getContaining;   // getContaining(Level, Position) -> sub-level or null
    private static Method getTracking;     // getTrackingOrVehicleSubLevel(Entity) -> sub-level or null

    private SableCompat() {}

    private static void init() {
        if (tried) return;
        tried = true;
        try {
            Class<?> sableCls = Class.forName("dev.ryanhcode.sable.Sable");
            helper = sableCls.getField("HELPER").get(null);
            // If either method lookup throws, helper is nulled, so both features fall back
            // together.
            getContaining = helper.getClass().getMethod("getContaining", Level.class, Position.class);
            getTracking = helper.getClass().getMethod("getTrackingOrVehicleSubLevel", Entity.class);
        } catch (ReflectiveOperationException | LinkageError e) {
            helper = null;     // Sable not present (or unexpected API) -> always world-space
        }
    }

    /**
     * If {@code pos} lies in a Sable sub-level, transforms it to world space; otherwise returns it
     * unchanged.
     */
    static Vec3 toWorld(Level level, Vec3 pos) {
        init();
        if (helper == null) return pos;
        try {
            Object subLevel = getContaining.invoke(helper, level, pos);
            if (subLevel == null) return pos;
            // The pose methods are resolved on each call against the runtime class.
            Object pose = subLevel.getClass().getMethod("logicalPose").invoke(subLevel);
            Object world = pose.getClass().getMethod("transformPosition", Vec3.class).invoke(pose, pos);
            // A non-Vec3 result falls back to the input position.
            return world instanceof Vec3 v ? v : pos;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return pos;        // any mismatch -> fall back to the given position, never crash
        }
    }

    /**
     * The entity's position in its sub-level's local frame, or {@code null} if it isn't tracked by
     * a sub-level or Sable is absent.
     */
    public static Vec3 toShipLocal(Entity entity) {
        init();
        // A missing helper or tracking method means no sub-level, so null is returned.
        if (helper == null || getTracking == null) return null;
        try {
            Object subLevel = getTracking.invoke(helper, entity);   // null when not on a sub-level
            if (subLevel == null) return null;
            Object pose = subLevel.getClass().getMethod("logicalPose").invoke(subLevel);
            // The inverse transform maps the world position into the sub-level's local frame.
            Object local = pose.getClass().getMethod("transformPositionInverse", Vec3.class)
                    .invoke(pose, entity.position());
            return local instanceof Vec3 v ? v : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
