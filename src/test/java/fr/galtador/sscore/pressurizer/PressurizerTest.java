/*
 * Tests the pressurizer block: while spun, it gives the PRESSURIZED effect to players inside a
 * bubble whose size setting sets the stress it draws. Higher tiers also refill backtank air, an
 * empty hand toggles the bubble outline, and the client copy animates, makes particles and
 * renders. place() puts each test on fresh ground and joins the entity to a new network. It stores
 * the network, the placer and x in the fields that pressurizes(), particles() and render() read,
 * so place() must come first.
 */
package fr.galtador.sscore.pressurizer;

import java.util.*;
import java.util.stream.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.*;
import com.simibubi.create.content.kinetics.*;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBehaviour.ValueSettings;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueSettingsBoard;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;
import fr.galtador.sscore.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import top.theillusivec4.curios.api.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PressurizerTest extends TestGame {
    private static final Minecraft MC = GAME.client();
    /**
     * Shared across tests: each place() moves 200 blocks further east so tests do not share
     * ground.
     */
    private static int nextX = 3000;
    private KineticNetwork network;
    private ServerPlayer placer;
    private double x;

    private PressurizerBlockEntity place(PressurizerBlock block) {
        x = nextX += 200;
        placer = player(x + 0.5, 100, -2.5);
        BlockPos pos = new BlockPos((int) x, 100, 0);
        use(placer, new ItemStack(block), pos);
        PressurizerBlockEntity be = (PressurizerBlockEntity) GAME.level().getBlockEntity(pos);
        // Capacity 1024 SU; one test lowers it to 255 to overstress the network.
        be.joinNetwork(network = new KineticNetwork(1024));
        return be;
    }

    /** Whether a player standing dx blocks east of the centre is pressurized after the next pulse. */
    private boolean pressurizes(double dx, ServerPlayer... more) {
        // The new player is centred on the block, dx east and half a block up. The 20 ticks give
        // the pulse time to run, and every extra player must end the same way.
        ServerPlayer p = player(x + 0.5 + dx, 100.5, 0.5);
        tick(20);
        for (ServerPlayer q : more) assertEquals(p.hasEffect(SSEffects.PRESSURIZED), q.hasEffect(SSEffects.PRESSURIZED));
        return p.hasEffect(SSEffects.PRESSURIZED);
    }

    @Test
    void runningPressurizerPressurizesEveryoneInItsBubble() {
        PressurizerBlockEntity be = place(SSCore.BRASS_PRESSURIZER.get());
        // The placer stands north of the block, which comes out facing NORTH.
        assertEquals(Direction.NORTH, be.getBlockState().getValue(PressurizerBlock.FACING));
        assertEquals(List.of(Direction.DOWN), Arrays.stream(Direction.values())
                .filter(d -> SSCore.BRASS_PRESSURIZER.get().hasShaftTowards(GAME.level(), be.getBlockPos(), be.getBlockState(), d)).toList());
        be.setSpeed(32);
        // 32 rpm at the smallest size draws 64 SU, that is 2 SU per rpm.
        assertEquals(64f, network.getStress());
        // Diameter 6 means radius 3: 3 blocks out is inside and 3.1 is not, and a player 2 blocks
        // lower is also inside.
        assertTrue(pressurizes(3, player(x + 0.5, 98.5, 0.5)));
        assertFalse(pressurizes(3.1));
        assertFalse(pressurizes(10));
        ScrollValueBehaviour size = be.getBehaviour(ScrollValueBehaviour.class);
        ValueSettingsBoard board = size.createBoard(placer, null);
        // Brass offers board indexes 0 to 2, shown as diameters 6, 12 and 24.
        assertEquals(List.of("6", "12", "24"), IntStream.rangeClosed(0, board.maxValue())
                .mapToObj(i -> board.formatter().format(new ValueSettings(0, i)).getString()).toList());
        // Board index 2 is diameter 24: it draws 256 SU at 32 rpm and reaches a player 10 blocks
        // out.
        size.setValueSettings(placer, new ValueSettings(0, 2), false);
        assertEquals(256f, network.getStress());
        assertTrue(pressurizes(10));
        // Below 16 rpm the bubble does nothing.
        be.setSpeed(15);
        assertFalse(pressurizes(1));
        be.setSpeed(16);
        assertTrue(pressurizes(1));
        // A capacity of 255 SU is under the 256 SU load, and the overstressed network stops the
        // bubble.
        network.setCapacity(255);
        assertFalse(pressurizes(1));
    }

    @Test
    void stressDoublesWithEachSizeAndTiersOfferMoreSizes() {
        // Both stress and diameter double per size, from 64 to 1024 SU and from 6 to 96 blocks.
        assertEquals(List.of(64, 128, 256, 512, 1024), IntStream.rangeClosed(1, 5).map(PressurizerBlockEntity::stressUnits).boxed().toList());
        assertEquals(List.of(6, 12, 24, 48, 96), IntStream.rangeClosed(1, 5).map(PressurizerBlockEntity::diameter).boxed().toList());
        PressurizerBlockEntity be = place(SSCore.AETHERIC_PRESSURIZER.get());
        assertEquals(4, be.getBehaviour(ScrollValueBehaviour.class).createBoard(placer, null).maxValue());
        // setValue counts sizes from 1, and 9 ends as the top size 5.
        be.getBehaviour(ScrollValueBehaviour.class).setValue(9);
        assertEquals(5, be.tier());
    }

    @Test
    void upperTiersRefillBackTanksInTheBubble() {
        // Air added per pulse by block tier: brass none, orichalcum brass 5, aetheric 10.
        int[] expected = {0, 5, 10};
        List<PressurizerBlock> blocks = List.of(SSCore.BRASS_PRESSURIZER.get(), SSCore.ORICHALCUM_BRASS_PRESSURIZER.get(), SSCore.AETHERIC_PRESSURIZER.get());
        for (int i = 0; i < 3; i++) {
            place(blocks.get(i)).setSpeed(32);
            // The worn backtank starts at 100, one curio tank is empty, and the other curio tank
            // is at 898, two short of the 900 maximum.
            ItemStack chest = new ItemStack(AllItems.COPPER_BACKTANK.get()), curio = chest.copy(), full = chest.copy();
            chest.set(AllDataComponents.BACKTANK_AIR, 100);
            full.set(AllDataComponents.BACKTANK_AIR, 898);
            ServerPlayer p = player(x + 0.5, 100.5, 1.5);
            p.setItemSlot(EquipmentSlot.CHEST, chest);
            CuriosApi.addSlots(p, "tank", 2).setStackInSlot(0, curio);
            CuriosApi.addSlots(p, "tank", 0).setStackInSlot(1, full);
            tick(20);
            assertEquals(100 + expected[i], chest.getOrDefault(AllDataComponents.BACKTANK_AIR, 0));
            assertEquals(expected[i], curio.getOrDefault(AllDataComponents.BACKTANK_AIR, 0));
            // 898 plus 5 or 10 stops at 900.
            assertEquals(i == 0 ? 898 : 900, full.get(AllDataComponents.BACKTANK_AIR));
        }
        CuriosApi.clear();
    }

    @Test
    void emptyHandTogglesTheOutlineAndTheSettingsAreSaved() {
        PressurizerBlockEntity be = place(SSCore.ORICHALCUM_BRASS_PRESSURIZER.get());
        be.setSpeed(32);
        be.getBehaviour(ScrollValueBehaviour.class).setValue(2);
        // Three empty-hand uses toggle the outline hidden, shown, hidden; a use holding stone
        // sends no message.
        use(placer, ItemStack.EMPTY, be.getBlockPos());
        use(placer, ItemStack.EMPTY, be.getBlockPos());
        use(placer, ItemStack.EMPTY, be.getBlockPos());
        placer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE));
        use(placer, placer.getMainHandItem(), be.getBlockPos());
        assertEquals(List.of("Bubble outline hidden", "Bubble outline shown", "Bubble outline hidden"),
                placer.messages.stream().map(m -> m.text().getString()).toList());
        List<Component> goggles = new ArrayList<>();
        be.addToGoggleTooltip(goggles, false);
        // setValue(2) above gave size 2: 12 blocks and 128 SU, with the orichalcum brass refill of
        // 5.
        assertEquals(List.of("    Bubble diameter: 12 blocks", "    Stress: 128 SU", "    Air refill: 5 per second", "    Active"),
                goggles.stream().map(Component::getString).toList());
        PressurizerBlockEntity loaded = new PressurizerBlockEntity(SSCore.PRESSURIZER_BE.get(), be.getBlockPos(), be.getBlockState());
        // A saved and reloaded entity keeps the size and the hidden outline, and the client copy
        // sees the hidden state too.
        loaded.loadWithComponents(be.saveWithoutMetadata(GAME.level().registryAccess()), GAME.level().registryAccess());
        assertEquals(2, loaded.tier());
        assertFalse(loaded.showBubble);
        assertFalse(((PressurizerBlockEntity) MC.level.getBlockEntity(be.getBlockPos())).showBubble);
    }

    private long particles(Level level, Object type) {
        // Counts this test's particles within 30 blocks on x, matched by options class or, for
        // plain types, by identity.
        return level.particles.stream().filter(p -> Math.abs(p.x() - x) < 30 && (type instanceof Class<?> c ? c.isInstance(p.options()) : p.options() == type)).count();
    }

    private List<String> render(PressurizerBlockEntity twin) {
        // Keeps quads drawn within 2 blocks of this test's x, as sprite names with " lit" added
        // for full-bright light.
        return MC.renderFrame(0).drawn.stream().filter(d -> Math.abs(d.pose().m30() - x) < 2).map(d -> d.quad().getSprite() + (d.light() == LightTexture.FULL_BRIGHT ? " lit" : "")).toList();
    }

    @Test
    void clientTwinAnimatesPuffsShowsTheOutlineAndRenders() {
        PressurizerBlockEntity be = place(SSCore.BRASS_PRESSURIZER.get());
        PressurizerBlockEntity twin = (PressurizerBlockEntity) MC.level.getBlockEntity(be.getBlockPos());
        MC.player.setPos(x, 100, 10);
        MC.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        be.setSpeed(32);
        // 200 ticks of server and client let the lift and spin build up.
        for (int i = 0; i < 200; i++) {
            tick(1);
            MC.tick();
        }
        assertTrue(twin.lift > 0.9f && twin.spin > 500f);
        // Running, the client makes 10 cloud puffs and some sparks, but no dust while no wrench is
        // held.
        assertEquals(10, particles(MC.level, ParticleTypes.CLOUD));
        assertTrue(particles(MC.level, ParticleTypes.ELECTRIC_SPARK) > 0);
        assertEquals(0, particles(MC.level, DustParticleOptions.class));
        List<String> drawn = render(twin);
        // The model draws 3 half shafts, 4 cogwheels and 3 lit cores.
        assertEquals(3, drawn.stream().filter("create:block/shaft_half"::equals).count());
        assertEquals(4, drawn.stream().filter("create:block/shaftless_cogwheel"::equals).count());
        assertEquals(3, drawn.stream().filter("sscore:block/hextech_core lit"::equals).count());

        MC.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(AllItems.WRENCH.get()));
        // With a wrench but minimal particles, client ticks add no particles.
        MC.options.particles().set(ParticleStatus.MINIMAL);
        long before = MC.level.particles.size();
        for (int i = 0; i < 8; i++) MC.tick();
        assertEquals(before, MC.level.particles.size());
        MC.options.particles().set(ParticleStatus.ALL);
        for (int i = 0; i < 4; i++) {
            tick(1);
            MC.tick();
        }
        // With all particles and a wrench, 4 ticks of both sides give 8 dust particles.
        assertEquals(8, particles(MC.level, DustParticleOptions.class));
        MC.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);

        // Once stopped, the lift drops below 0.5 within 40 client ticks and the cores switch to
        // the off sprite.
        be.setSpeed(0);
        for (int i = 0; i < 40; i++) MC.tick();
        assertTrue(twin.lift < 0.5f);
        assertEquals(3, render(twin).stream().filter("sscore:block/hextech_core_off"::equals).count());
    }
}
