// Stand-in for Ponder's Selection.
package net.createmod.ponder.api.scene;

import net.minecraft.core.*;

public record Selection(BlockPos from, BlockPos to) {
    public String toString() { return "Selection{" + from + (from.equals(to) ? "" : " to " + to) + "}"; }
}
