// Stand-in for Sable's BlockStateExtension.
package dev.ryanhcode.sable.mixinterface.block_properties;

import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes.PhysicsBlockPropertyType;

public interface BlockStateExtension {
    Object sable$getProperty(PhysicsBlockPropertyType type);
}
