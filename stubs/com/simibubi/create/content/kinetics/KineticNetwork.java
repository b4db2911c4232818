// Stand-in for Create's KineticNetwork.
package com.simibubi.create.content.kinetics;

import java.util.*;

import com.simibubi.create.content.kinetics.base.*;

public class KineticNetwork {
    private final Map<KineticBlockEntity, Float> members = new LinkedHashMap<>();
    private float capacity;

    /**
     * Capacity is given here; Create sums it from the network's sources.
     */
    public KineticNetwork(float capacity) { this.capacity = capacity; }

    public void setCapacity(float capacity) { this.capacity = capacity; sync(); }

    public void updateStressFor(KineticBlockEntity be, float impact) { members.put(be, impact); sync(); }

    public float getStress() {
        float stress = 0;
        for (var e : members.entrySet()) stress += e.getValue() * Math.abs(e.getKey().getTheoreticalSpeed());
        return stress;
    }

    public boolean isOverStressed() { return getStress() > capacity; }

    private void sync() {
        boolean over = isOverStressed();
        for (KineticBlockEntity be : members.keySet()) be.setOverStressed(over);
    }
}
