/*
 * Checks insulation through the loaded crafting recipes. A piece rises one level per pad, comes
 * out as a single copy that keeps its other components, and shows its level as the second tooltip
 * line; every other pairing crafts nothing.
 */
package fr.galtador.sscore;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.assertEquals;

class InsulationTest extends TestGame {
    private static ItemStack basic() { return new ItemStack(SSCore.BASIC_INSULATION_PAD.get()); }
    private static ItemStack advanced() { return new ItemStack(SSCore.ADVANCED_INSULATION_PAD.get()); }

    @Test
    void padsRaiseAPieceOneLevelAtATimeAndTheTooltipShowsIt() {
        // A named stack of two checks that the output is a single copy and that the custom name
        // survives.
        ItemStack helmet = new ItemStack(Items.IRON_HELMET, 2);
        helmet.set(DataComponents.CUSTOM_NAME, Component.literal("Lucky"));
        ItemStack basic = craft(basic(), helmet);
        assertEquals(1, Insulation.level(basic));
        assertEquals(1, basic.getCount());
        assertEquals("Lucky", basic.getHoverName().getString());
        assertEquals("Insulation: Basic", tooltip(basic).get(1));

        ItemStack advanced = craft(basic, advanced());
        assertEquals(2, SSCoreApi.insulation(advanced));
        assertEquals("Insulation: Advanced", tooltip(advanced).get(1));
        // The original helmet still has only its name line, so crafting left the input stack
        // untouched.
        assertEquals(1, tooltip(helmet).size());
    }

    @Test
    void anythingElseGivesNoResult() {
        ItemStack boots = new ItemStack(Items.LEATHER_BOOTS);
        ItemStack insulated = craft(boots, basic());
        // Covers the wrong pad for the current level, a pad on a fully insulated piece, extra pads
        // or pieces, a foreign item, and single items.
        assertNothingCrafts(new ItemStack[][] {
                {boots, advanced()}, {insulated, basic()}, {craft(insulated, advanced()), advanced()},
                {boots, basic(), basic()}, {boots, new ItemStack(Items.IRON_HELMET), basic()},
                {new ItemStack(Items.STICK), basic()}, {basic()}, {boots}});
    }
}
