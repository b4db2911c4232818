// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;

import dev.ryanhcode.sable.mixinterface.block_properties.*;
import dev.ryanhcode.sable.physics.config.block_properties.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public final class BlockState implements BlockStateExtension {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public Collection<Property<?>> getProperties() { return values.keySet(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p + " in " + this);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> p) {
        return values.containsKey(p) ? Optional.of(getValue(p)) : Optional.empty();
    }

    /**
     * Builds a new state on each call, where Minecraft returns a shared instance, so states must
     * be compared with equals rather than ==.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
        getValue(p);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, v);
        return new BlockState(block, copy);
    }

    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isIn(tag, block); }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectTool; }

    /**
     * Checks only for air and the noOcclusion flag, whereas Minecraft's also needs a full-block
     * occlusion shape.
     */
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return !isAir() && !block.properties().noOcclusion; }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    @Override
    public Object sable$getProperty(PhysicsBlockPropertyTypes.PhysicsBlockPropertyType type) {
        return PhysicsBlockPropertyTypes.getProperty(this, type);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }

    @Override
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue().toString().toLowerCase())
                .collect(Collectors.joining(","));
        return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}" + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
