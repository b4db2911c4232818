package fr.galtador.sscore;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

import static org.junit.jupiter.api.Assertions.*;

/** Boots the game once through the stand-in loader before any test runs; holds the player actions the tests repeat. */
public abstract class TestGame {
    public static final ModLoader.Game GAME = ModLoader.boot();
    /** Lines another mod's listener adds to every tooltip, at normal priority. */
    private static final List<Component> OTHER_MOD_LINES = new ArrayList<>();

    static {
        NeoForge.EVENT_BUS.addListener((ItemTooltipEvent e) -> e.getToolTip().addAll(OTHER_MOD_LINES));
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer p = GAME.server().getPlayerList().placeNewPlayer(level, UUID.randomUUID());
        p.setPos(x, y, z);
        return p;
    }

    public static ServerPlayer player(double x, double y, double z) { return player(GAME.level(), x, y, z); }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) GAME.server().tick();
    }

    public static void set(BlockPos pos, BlockState state) { GAME.level().setBlock(pos, state, 3); }

    public static InteractionResult use(ServerPlayer player, ItemStack stack, BlockPos pos) {
        return player.gameMode.useItemOn(stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /** Crafts the stacks in a one-row grid through the loaded recipes; empty when none matches. */
    public static ItemStack craft(ItemStack... items) {
        CraftingInput input = CraftingInput.of(items.length, 1, List.of(items));
        return GAME.server().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, GAME.level())
                .map(r -> r.value().assemble(input, GAME.level().registryAccess())).orElse(ItemStack.EMPTY);
    }

    /** The stack's tooltip, with the lines another mod's listener adds before the mod's own listeners run. */
    public static List<String> tooltip(ItemStack stack, Component... otherModLines) {
        OTHER_MOD_LINES.addAll(List.of(otherModLines));
        try {
            return stack.getTooltipLines(Item.TooltipContext.EMPTY, GAME.client().player, TooltipFlag.NORMAL)
                    .stream().map(Component::getString).toList();
        } finally {
            OTHER_MOD_LINES.clear();
        }
    }

    /** Each grid, crafted through the loaded recipes, gives nothing. */
    public static void assertNothingCrafts(ItemStack[]... grids) {
        for (ItemStack[] grid : grids) assertTrue(craft(grid).isEmpty(), () -> List.of(grid) + " crafted something");
    }
}
