/*
 * Shows the scroll value box only on the pressurizer's front face, low on the panel and scaled to
 * 0.3.
 */
package fr.galtador.sscore.pressurizer;

import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Places the scroll box on the block's front face. */
class FrontPanelBox extends ValueBoxTransform.Sided {

    @Override
    protected Vec3 getSouthLocation() {
        // Position in block units for the south face; Sided rotates it onto the other faces. A z
        // of 0.940625 (30.1/32) sits just inside the south edge.
        return new Vec3(0.5, 5f / 32f, 0.940625);
    }

    @Override
    protected boolean isSideActive(BlockState state, Direction direction) {
        // Only the face matching FACING is active, so the box follows the block's rotation.
        return direction == state.getValue(PressurizerBlock.FACING);
    }

    @Override
    public float getScale() {
        return 0.30f;
    }
}
