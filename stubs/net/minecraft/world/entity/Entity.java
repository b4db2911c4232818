// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity {
    protected Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;
    public float fallDistance;
    protected boolean onGround;
    public boolean wasTouchingWater, inLava, climbing;
    private Entity vehicle;
    private int ticksFrozen;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    /**
     * This only stores the coordinates, while Minecraft's setPos also moves the bounding box to
     * the new position.
     */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public double distanceToSqr(Vec3 v) { return position().distanceToSqr(v); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isInWater() { return wasTouchingWater; }
    public boolean isInLava() { return inLava; }
    public Entity getVehicle() { return vehicle; }
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }

    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    public CompoundTag getPersistentData() { return persistentData; }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.create());
    }

    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }

    /**
     * This only counts ticks, while Minecraft's Entity.tick also runs baseTick, which handles
     * fire, water, lava and freezing.
     */
    public void tick() { tickCount++; }
}
