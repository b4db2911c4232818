// Stand-in for Sable's PhysicsBlockPropertyTypes: block masses a test sets.
package dev.ryanhcode.sable.physics.config.block_properties;

import java.util.*;

import foundry.veil.platform.registry.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class PhysicsBlockPropertyTypes {
    private static final PhysicsBlockPropertyType MASS_TYPE = new PhysicsBlockPropertyType();
    public static final RegistryObject<PhysicsBlockPropertyType> MASS = () -> MASS_TYPE;
    private static final Map<Block, Double> MASSES = new IdentityHashMap<>();

    public static void setMass(Block block, double mass) { MASSES.put(block, mass); }
    public static void clearMasses() { MASSES.clear(); }

    public static Object getProperty(BlockState state, PhysicsBlockPropertyType type) {
        return type == MASS_TYPE ? MASSES.get(state.getBlock()) : null;
    }

    public static final class PhysicsBlockPropertyType {}
}
