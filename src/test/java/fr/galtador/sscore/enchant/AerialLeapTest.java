/*
 * Tests the Aerial Leap boots enchantment: a new jump-key press in midair with enchanted boots
 * gives one upward boost per airtime. The leap brings puffs and a sound on the client, particles
 * sent to other players, and a fall-distance cut on the server. Helpers equip boots, land and
 * relaunch both the client's and the server's player, and press or release the jump key for one
 * client tick.
 */
package fr.galtador.sscore.enchant;

import java.util.*;
import java.util.function.*;

import fr.galtador.sscore.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AerialLeapTest extends TestGame {
    private static final Minecraft MC = GAME.client();

    private static void boots(Player p, boolean enchanted) {
        ItemStack boots = new ItemStack(Items.IRON_BOOTS);
        // Enchants at level 1 with the holder looked up from the level's enchantment registry.
        if (enchanted) boots.enchant(GAME.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(AerialLeap.KEY).get(), 1);
        p.setItemSlot(EquipmentSlot.FEET, boots);
    }

    /** Lands the client's and the server's player, then takes off again. */
    private static void landAndJumpOff() {
        MC.player.setOnGround(true);
        GAME.player().setOnGround(true);
        // One server and one client tick while grounded, so both sides see the landing before
        // takeoff.
        tick(1);
        MC.tick();
        MC.player.setOnGround(false);
        GAME.player().setOnGround(false);
        // Fall distance 4 and a downward speed of -0.5 make any leap show as a changed value.
        GAME.player().fallDistance = 4f;
        MC.player.setDeltaMovement(0, -0.5, 0);
    }

    /**
     * Counts only particles within one block of the origin on x and z, where the tested player is
     * moved.
     */
    private static long puffs() { return MC.level.particles.stream().filter(p -> Math.abs(p.x()) < 1 && Math.abs(p.z()) < 1).count(); }

    private static void jump(boolean down) {
        MC.options.keyJump.setDown(down);
        MC.tick();
    }

    @Test
    void jumpMidairLeapsOncePerAirtime() {
        ServerPlayer other = player(5, 0, 5);
        boots(MC.player, true);
        boots(GAME.player(), true);
        landAndJumpOff();
        MC.player.setPos(0, 0, 0);
        long particles = puffs(), sounds = MC.level.sounds.size();
        jump(true);
        // A leap sets vertical speed to 0.55, adds 14 local puffs and one sound, cuts fall
        // distance from 4 to 2.5, and sends the other player 10 particles.
        assertEquals(0.55, MC.player.getDeltaMovement().y);
        assertEquals(14, puffs() - particles);
        assertEquals(1, MC.level.sounds.size() - sounds);
        assertEquals(2.5f, GAME.player().fallDistance);
        assertEquals(10, other.receivedParticles.size());
        jump(false);
        MC.player.setDeltaMovement(0, -0.5, 0);
        // A second press in the same airtime changes nothing.
        jump(true);
        assertEquals(-0.5, MC.player.getDeltaMovement().y);
        assertEquals(2.5f, GAME.player().fallDistance);
        jump(false);
        landAndJumpOff();
        jump(true);
        assertEquals(0.55, MC.player.getDeltaMovement().y);
        assertEquals(2.5f, GAME.player().fallDistance);
        // Held through the landing, the key has no new press edge.
        landAndJumpOff();
        MC.tick();
        assertEquals(-0.5, MC.player.getDeltaMovement().y);
        jump(false);
        // An open screen swallows the press.
        MC.screen = new Screen(Component.empty());
        jump(true);
        MC.screen = null;
        assertEquals(-0.5, MC.player.getDeltaMovement().y);
        jump(false);
    }

    @Test
    void serverAllowsOneLeapPerAirtimeWhateverTheClientSends() {
        boots(GAME.player(), true);
        landAndJumpOff();
        // Two packets in one airtime cut fall distance only once, from 4 to 2.5.
        PacketDistributor.sendToServer(new AerialLeap.LeapPayload());
        PacketDistributor.sendToServer(new AerialLeap.LeapPayload());
        assertEquals(2.5f, GAME.player().fallDistance);
        landAndJumpOff();
        // After a new landing the server accepts a packet again.
        PacketDistributor.sendToServer(new AerialLeap.LeapPayload());
        assertEquals(2.5f, GAME.player().fallDistance);
    }

    @Test
    void leapNeedsAirEnchantedBootsAndNoOtherMovement() {
        ServerPlayer base = player(9, 0, 9);
        boots(base, true);
        assertTrue(AerialLeap.canLeap(base));
        // Each blocker alone must stop the leap: plain boots, standing on ground, flying, water,
        // lava, elytra flight, climbing or riding.
        List<Consumer<ServerPlayer>> blockers = List.of(p -> boots(p, false), p -> p.setOnGround(true), p -> p.getAbilities().flying = true,
                p -> p.wasTouchingWater = true, p -> p.inLava = true, p -> p.fallFlying = true, p -> p.climbing = true,
                p -> p.startRiding(base));
        for (Consumer<ServerPlayer> blocker : blockers) {
            // A fresh player per blocker keeps the conditions from stacking.
            ServerPlayer p = player(9, 0, 9);
            boots(p, true);
            blocker.accept(p);
            assertFalse(AerialLeap.canLeap(p));
        }
    }
}
