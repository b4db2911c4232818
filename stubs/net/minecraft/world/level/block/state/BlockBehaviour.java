// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public boolean requiresCorrectTool;
        public boolean noOcclusion;

        public static Properties of() { return new Properties(); }

        /**
         * mapColor, instrument, strength and sound ignore their arguments; only the tool and
         * occlusion flags are kept.
         */
        public Properties mapColor(MapColor c) { return this; }
        public Properties instrument(NoteBlockInstrument i) { return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectTool = true; return this; }
        public Properties strength(float destroy, float resistance) { return this; }
        public Properties sound(SoundType s) { return this; }
        public Properties noOcclusion() { noOcclusion = true; return this; }
    }
}
