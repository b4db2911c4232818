// Stand-in for Sable's SubLevelHelper: sub-levels a test adds.
package dev.ryanhcode.sable;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class SubLevelHelper {
    private final List<SubLevel> subLevels = new ArrayList<>();
    private final Map<Entity, SubLevel> tracking = new IdentityHashMap<>();

    public SubLevel getContaining(Level level, Position pos) {
        for (SubLevel s : subLevels) if (s.level() == level && s.contains(pos)) return s;
        return null;
    }

    public SubLevel getTrackingOrVehicleSubLevel(Entity entity) {
        SubLevel s = tracking.get(entity);
        return s != null ? s : tracking.get(entity.getVehicle());
    }

    public SubLevel addSubLevel(SubLevel subLevel) {
        subLevels.add(subLevel);
        return subLevel;
    }

    public void track(Entity entity, SubLevel subLevel) { tracking.put(entity, subLevel); }

    public void clear() {
        subLevels.clear();
        tracking.clear();
    }
}
