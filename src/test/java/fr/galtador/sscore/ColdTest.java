/*
 * Exercises the cold-exposure system by placing players at chosen heights, ticking the server and
 * reading exposure from the persistent-data float sscore_cold. climber moves each new player 40
 * blocks further along x, so a heat source placed for one player is far from the others. wear
 * builds insulated iron sets through the loaded crafting recipes. The tests cover staged
 * frostbite, insulation bands, thawing and heat sources, ships, respawn pressure and the hypoxia
 * API.
 */
package fr.galtador.sscore;

import java.util.*;
import java.util.function.*;

import com.simibubi.create.content.processing.burner.*;
import dev.ryanhcode.sable.*;
import net.mcreator.protectionpixel.network.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ColdTest extends TestGame {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final Item[] IRON = {Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS};
    /**
     * Shared by all tests and only ever increased, so each climber stands in a fresh column well
     * away from the x -500, -700 and -3000 areas that other tests build in.
     */
    private static int nextX = 2000;

    /** A player alone at y, far from every other test's blocks. */
    private static ServerPlayer climber(double y) {
        nextX += 40;
        return player(nextX + 0.5, y, 0.5);
    }

    private static float exposure(Player p) { return p.getPersistentData().getFloat("sscore_cold"); }

    private static void wear(Player p, int level) {
        for (int i = 0; i < 4; i++) {
            ItemStack piece = new ItemStack(IRON[i]);
            // Level 2 needs both pads in turn because each craft lifts a piece by one level: l=1
            // applies the basic pad, then l=2 applies the advanced pad to that result.
            for (int l = 1; l <= level; l++) piece = craft(piece, new ItemStack(l == 1 ? SSCore.BASIC_INSULATION_PAD.get() : SSCore.ADVANCED_INSULATION_PAD.get()));
            p.setItemSlot(ARMOR[i], piece);
        }
    }

    /**
     * Filters the packets recorded on the player's connection by class and turns each into a
     * string for content checks.
     */
    private static List<String> packets(ServerPlayer p, Class<?> type) {
        return p.connection.sent.stream().filter(type::isInstance).map(Object::toString).toList();
    }

    @Test
    void unprotectedClimberFreezesInStages() {
        ServerPlayer p = climber(300);
        tick(20);
        assertEquals("Freezing! Insulated pieces: 0/4", p.messages.get(0).text().getString());
        assertTrue(p.messages.get(0).actionBar());
        // One check per second while exposure grows by one each second: no frostbite before 10 s,
        // amplifier 0 from 10 s, 1 from 20 s and 2 at 35 s.
        for (int s = 2; s <= 35; s++) {
            tick(20);
            MobEffectInstance frostbite = p.getEffect(SSEffects.FROSTBITE);
            int expected = s < 10 ? -1 : s < 20 ? 0 : s < 35 ? 1 : 2;
            assertEquals(expected, frostbite == null ? -1 : frostbite.getAmplifier(), "after " + s + " s");
        }
        assertEquals(35f, exposure(p));
        tick(1);
        assertEquals(139, p.getTicksFrozen());
        // The whole run sends only one title, and the subtitle names the insulation that this band
        // needs.
        assertEquals(1, packets(p, ClientboundSetTitleTextPacket.class).size());
        assertTrue(packets(p, ClientboundSetSubtitleTextPacket.class).get(0).contains("Basic insulation"));
        assertTrue(p.damageTaken.stream().allMatch(d -> d.msgId().equals("freeze")) && !p.damageTaken.isEmpty());
    }

    @Test
    void higherBandNeedsAdvancedInsulationAndMissingPiecesCount() {
        ServerPlayer p = climber(410);
        wear(p, 1);
        tick(20);
        // At y 410, basic insulation counts as none (0/4), and the subtitle asks for advanced
        // insulation instead.
        assertEquals("Freezing! Insulated pieces: 0/4", p.messages.get(0).text().getString());
        assertTrue(packets(p, ClientboundSetSubtitleTextPacket.class).get(0).contains("Advanced insulation"));
        ServerPlayer q = climber(300);
        wear(q, 1);
        q.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        tick(20);
        // With one of four pieces missing, exposure is 0.25 after one second, against 1.0 per
        // second for a bare player in the first test.
        assertEquals("Freezing! Insulated pieces: 3/4", q.messages.get(0).text().getString());
        assertEquals(0.25f, exposure(q));
        ServerPlayer r = climber(420);
        wear(r, 2);
        tick(20);
        // A full advanced set at y 420 gets no message at all.
        assertTrue(r.messages.isEmpty());
    }

    @Test
    void protectedPlayersThawTwoASecondAndTheTitleRearms() {
        ServerPlayer p = climber(300);
        wear(p, 1);
        // Starts at exposure 5 with the warned flag set. Thawing at two per second gives 3 after
        // one second, then 1 and 0 over the next two, at which point the flag clears so the next
        // freeze shows the title again.
        p.getPersistentData().putFloat("sscore_cold", 5f);
        p.getPersistentData().putBoolean("sscore_cold_warned", true);
        tick(20);
        assertEquals(3f, exposure(p));
        assertTrue(p.getPersistentData().getBoolean("sscore_cold_warned"));
        tick(40);
        assertEquals(0f, exposure(p));
        assertFalse(p.getPersistentData().getBoolean("sscore_cold_warned"));
        assertEquals(0, p.getTicksFrozen());
        assertTrue(p.messages.isEmpty());
    }

    /**
     * Primes exposure at 10, applies setup, ticks one second, and reports whether exposure fell
     * below 10.
     */
    private static boolean thaws(double y, Consumer<ServerPlayer> setup) {
        ServerPlayer p = climber(y);
        p.getPersistentData().putFloat("sscore_cold", 10f);
        setup.accept(p);
        tick(20);
        return exposure(p) < 10f;
    }

    /**
     * Places the state dx blocks along +x from the player's block, at the same height.
     */
    private static Consumer<ServerPlayer> block(int dx, BlockState state) {
        return p -> set(p.blockPosition().offset(dx, 0, 0), state);
    }

    @Test
    void heatPressureModeAndPlaceDecideWhoThaws() {
        BlockState burner = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("create:blaze_burner")).defaultBlockState();
        BlockState lit = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("create:lit_blaze_burner")).defaultBlockState();
        assertFalse(thaws(300, p -> {}));
        // These probe reach: a lit campfire warms at 3 blocks but not at 4, and an unlit one does
        // not warm even at 1. A kindled blaze burner reaches 6 but not 7, the burner in its
        // default state does not warm at 1, and the lit burner block warms at 6 blocks on the
        // other side.
        assertTrue(thaws(300, block(3, Blocks.CAMPFIRE.defaultBlockState())));
        assertFalse(thaws(300, block(4, Blocks.CAMPFIRE.defaultBlockState())));
        assertFalse(thaws(300, block(1, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false))));
        assertTrue(thaws(300, block(6, burner.setValue(BlazeBurnerBlock.HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.KINDLED))));
        assertFalse(thaws(300, block(7, burner.setValue(BlazeBurnerBlock.HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.KINDLED))));
        assertFalse(thaws(300, block(1, burner)));
        assertTrue(thaws(300, block(-6, lit)));
        // The pressurized effect, creative mode and standing at y 279 each thaw the player with no
        // heat source nearby.
        assertTrue(thaws(300, p -> p.addEffect(new MobEffectInstance(SSEffects.PRESSURIZED, 60, 0))));
        assertTrue(thaws(300, p -> p.setGameMode(GameType.CREATIVE)));
        assertTrue(thaws(279, p -> {}));
        // In the nether at y 300, exposure falls at the thawing rate of two per second, from 10 to
        // 8.
        ServerPlayer nether = player(GAME.server().getLevel(Level.NETHER), 0, 300, 0);
        nether.getPersistentData().putFloat("sscore_cold", 10f);
        tick(20);
        assertEquals(8f, exposure(nether));
    }

    @Test
    void campfireAroundTheShipLocalPositionWarms() {
        try {
            assertTrue(thaws(300, p -> {
                // The ship's pose shifts it by the player's x plus 3000, so the campfire at local
                // x -2998 lands two blocks from the player in world space. It warms only if the
                // heat search accounts for the ship's position.
                SubLevel ship = Sable.HELPER.addSubLevel(new SubLevel(GAME.level(), new BlockPos(-3000, 0, 0), new BlockPos(-2990, 310, 10),
                        new Pose(new Vec3(p.getX() + 3000, 0, 0))));
                Sable.HELPER.track(p, ship);
                set(new BlockPos(-2998, 300, 0), Blocks.CAMPFIRE.defaultBlockState());
            }));
        } finally {
            // Removes this test's sub-levels so later tests see none.
            Sable.HELPER.clear();
        }
    }

    @Test
    void protectionPixelArmorCountsAtTheLowerBandWhileItsFlagIsOn() {
        Item[] pp = new Item[4];
        for (int i = 0; i < 4; i++) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("protection_pixel", "plate_" + i);
            // Reuses items already registered under these ids, so the test can run again in the
            // same game without registering an id twice.
            pp[i] = BuiltInRegistries.ITEM.containsKey(id) ? BuiltInRegistries.ITEM.get(id)
                    : Registry.register(BuiltInRegistries.ITEM, id, new ArmorItem(ArmorItem.Type.values()[i], new Item.Properties()));
        }
        Consumer<ServerPlayer> suit = p -> {
            for (int i = 0; i < 4; i++) p.setItemSlot(ARMOR[i], new ItemStack(pp[i]));
        };
        // The same suit counts only while the player's active flag is set, and even then only at
        // 300, not at 400.
        assertFalse(thaws(300, suit));
        Consumer<ServerPlayer> active = suit.andThen(p -> p.getData(ProtectionPixelModVariables.PLAYER_VARIABLES.get()).active = true);
        assertTrue(thaws(300, active));
        assertFalse(thaws(400, active));
    }

    @Test
    void respawningHighUpGivesThirtySecondsOfPressure() {
        ServerPlayer p = climber(300);
        GAME.server().getPlayerList().respawn(p, false);
        // 600 ticks is thirty seconds at twenty ticks per second.
        assertEquals(600, p.getEffect(SSEffects.PRESSURIZED).getDuration());
        assertEquals(1, packets(p, ClientboundSetTitleTextPacket.class).size());
        assertTrue(SSCoreApi.isPressurized(p));
        for (ServerPlayer q : List.of(climber(279), climber(300))) {
            // The second argument is true only for the player at 300. Neither player ends up
            // pressurized or receives any packet.
            GAME.server().getPlayerList().respawn(q, q.getY() > 290);
            assertFalse(SSCoreApi.isPressurized(q));
            assertTrue(q.connection.sent.isEmpty());
        }
    }

    @Test
    void frostbiteHurtsAtItsCadence() {
        float[] health = new float[3];
        ServerPlayer[] players = new ServerPlayer[3];
        for (int a = 0; a < 3; a++) {
            players[a] = climber(64);
            players[a].addEffect(new MobEffectInstance(SSEffects.FROSTBITE, 1000, a));
        }
        // After 120 ticks, amplifiers 0, 1 and 2 leave health at 18, 17 and 14, so a higher
        // amplifier hurts harder or more often.
        tick(120);
        for (int a = 0; a < 3; a++) health[a] = players[a].getHealth();
        assertEquals(List.of(18f, 17f, 14f), List.of(health[0], health[1], health[2]));
    }

    @Test
    void apiMarksHypoxiaForThreeSecondsWithOnlyTheIcon() {
        ServerPlayer p = climber(64);
        SSCoreApi.markHypoxia(p);
        MobEffectInstance hypoxia = p.getEffect(SSEffects.HYPOXIA);
        // 60 ticks is three seconds. The effect hides its particles but keeps its icon, and it is
        // gone once those ticks pass.
        assertEquals(60, hypoxia.getDuration());
        assertFalse(hypoxia.isVisible());
        assertTrue(hypoxia.showIcon());
        tick(60);
        assertNull(p.getEffect(SSEffects.HYPOXIA));
    }
}
