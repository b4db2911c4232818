// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
    private final UUID uuid;
    private final Abilities abilities = new Abilities();
    protected GameType gameMode = GameType.SURVIVAL;
    public final List<Message> messages = new ArrayList<>();

    public record Message(Component text, boolean actionBar) {}

    protected Player(Level level, UUID uuid) {
        super(level);
        this.uuid = uuid;
    }

    public UUID getUUID() { return uuid; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    public void setGameMode(GameType mode) { gameMode = mode; abilities.instabuild = mode == GameType.CREATIVE; }

    public void displayClientMessage(Component text, boolean actionBar) { messages.add(new Message(text, actionBar)); }

    @Override
    public void tick() {
        super.tick();
        // Only the Post event is posted here, while NeoForge's Player tick also posts
        // PlayerTickEvent.Pre before it.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public float getDigSpeed(BlockState state, BlockPos pos) {
        // Only the tool's speed goes into the event here, while Minecraft also applies efficiency,
        // haste, fatigue and the water and off-ground penalties.
        float speed = getMainHandItem().getDestroySpeed(state);
        PlayerEvent.BreakSpeed e = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, speed, pos));
        return e.isCanceled() ? -1f : e.getNewSpeed();
    }

    public boolean hasCorrectToolForDrops(BlockState state, Level level, BlockPos pos) {
        ItemStack tool = getMainHandItem();
        boolean vanilla = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        return NeoForge.EVENT_BUS.post(new PlayerEvent.HarvestCheck(this, state, level, pos, vanilla)).canHarvest();
    }
}
