/*
 * Registers two Create Ponder storyboards and scripts them: one is shared by the three pressurizer
 * tiers, the other by the armor plate and the armored block. Each scene is a fixed timeline.
 * Blocks are revealed or changed in the scene world, a caption is shown for a set number of ticks,
 * and then an idle lasts ten ticks longer than the caption so it clears before the next keyframe.
 * Armored blocks take their source block from a Source string written into block entity NBT.
 * Pressurizers are swapped in place to show the higher tiers.
 */
package fr.galtador.sscore.compat.ponder;

import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import fr.galtador.sscore.SSCore;
import fr.galtador.sscore.armor.ArmoredBlockEntity;
import fr.galtador.sscore.pressurizer.PressurizerBlock;
import fr.galtador.sscore.pressurizer.PressurizerBlockEntity;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** Ponder scenes for the pressurizers and armor plating. */
public final class SSCorePonder implements PonderPlugin {

    @Override
    public String getModId() {
        return "sscore";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // All three pressurizer ids open the same scene. The first argument to addStoryBoard names
        // the schematic the scene is built on.
        helper.forComponents(
                SSCore.BRASS_PRESSURIZER.getId(),
                SSCore.ORICHALCUM_BRASS_PRESSURIZER.getId(),
                SSCore.AETHERIC_PRESSURIZER.getId())
                .addStoryBoard("pressurizer", SSCorePonder::pressurizer);
        helper.forComponents(SSCore.ARMOR_PLATE.getId(), SSCore.ARMORED_BLOCK.getId())
                .addStoryBoard("armor_plating", SSCorePonder::armorPlating);
    }

    static void armorPlating(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("armor_plating", "Armoring blocks");
        // The 5x5 base plate starts at 0,0, so (2,1,2) is its centre, one block above the plate.
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();
        scene.idle(10);

        BlockPos p = util.grid().at(2, 1, 2);
        // Only the centre block is revealed at this point.
        scene.world().showSection(util.select().position(p), Direction.DOWN);
        scene.idle(15);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("An Armor Plate adds a riveted chassis to almost any full, opaque block.");
        scene.idle(90);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("Combine the block with one Armor Plate anywhere in a crafting grid.");
        scene.idle(80);

        // The block turns into the armored block before the next caption, so that caption points
        // at the plated result.
        armor(scene, util, p, "minecraft:stone_bricks");
        scene.idle(15);
        scene.overlay().showText(90)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("The armored block keeps its look, resists explosions like obsidian and stays light on airships.");
        scene.idle(100);

        // Other block styles show what can be plated.
        String[] others = {"minecraft:oak_planks", "minecraft:bricks", "create:brass_casing"};
        for (int i = 0; i < others.length; i++) {
            // This spreads the other blocks around the centre: i=0 gives (1,1,3), i=1 gives
            // (2,1,1) and i=2 gives (3,1,3).
            BlockPos q = util.grid().at(1 + i, 1, 3 - 2 * (i % 2));
            if (q.equals(p)) q = util.grid().at(3, 1, 3);
            // Each block is made armored before showSection, so it appears already plated.
            armor(scene, util, q, others[i]);
            scene.world().showSection(util.select().position(q), Direction.DOWN);
            // The short idle staggers the blocks so they appear one after another.
            scene.idle(8);
        }
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("Planks, bricks, metal, casings: build your hull in any style.");
        scene.idle(80);
        scene.overlay().showText(70)
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("Breaking it gives back the same armored block.");
        scene.idle(80);
        scene.markAsFinished();
    }

    private static void armor(CreateSceneBuilder scene, SceneBuildingUtil util, BlockPos pos,
                              String source) {
        // The armored state is placed before the NBT edit because modifyBlockEntityNBT needs an
        // ArmoredBlockEntity at pos.
        scene.world().setBlock(pos, SSCore.ARMORED_BLOCK.get().defaultBlockState(), true);
        // This writes the given block id, such as minecraft:stone_bricks, into the block entity's
        // Source tag.
        scene.world().modifyBlockEntityNBT(util.select().position(pos), ArmoredBlockEntity.class,
                nbt -> nbt.putString("Source", source));
    }

    static void pressurizer(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("pressurizer", "Pressurizing a cabin");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();
        scene.idle(10);

        // The lower block sits directly under the pressurizer, which matches the caption saying
        // rotation comes from below.
        BlockPos motor = util.grid().at(2, 1, 2);
        BlockPos p = util.grid().at(2, 2, 2);
        scene.world().showSection(util.select().position(motor), Direction.DOWN);
        scene.idle(5);
        scene.world().showSection(util.select().position(p), Direction.DOWN);
        scene.idle(15);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("Above Y280, the cold and the thin air threaten crews. The Pressurizer protects every player inside its bubble.");
        scene.idle(90);

        // fromTo covers both the lower block and the pressurizer, so both spin at 32. That is
        // above the 16 RPM minimum the next caption states.
        scene.world().setKineticSpeed(util.select().fromTo(2, 1, 2, 2, 2, 2), 32f);
        scene.idle(15);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().centerOf(p))
                .text("It needs rotation from below: at least 16 RPM, without overstressing the network. The hextech crystal then glows blue.");
        scene.idle(90);

        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().blockSurface(p, Direction.SOUTH).add(0, -0.34, 0))
                .text("Use the panel on the front to pick the bubble diameter. Each step doubles the size and the stress used.");
        // ScrollValue is set to 2 while the panel caption is on screen.
        scene.world().modifyBlockEntityNBT(util.select().position(p), PressurizerBlockEntity.class,
                nbt -> nbt.putInt("ScrollValue", 2));
        scene.idle(90);

        scene.overlay().showText(90)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("Wear Engineer's Goggles or hold a Wrench to see the edge of the bubble. Right-click with an empty hand to show or hide it.");
        scene.idle(100);

        // Setting speed 0 on both blocks shows the unpowered state described in the next caption.
        scene.world().setKineticSpeed(util.select().fromTo(2, 1, 2, 2, 2, 2), 0f);
        scene.idle(20);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().centerOf(p))
                .text("Without power, the crystal turns red and the protection stops.");
        scene.idle(80);

        // Tiers: same kinetic role, progressively larger bubbles.
        scene.world().setBlock(p, facingSouth(SSCore.ORICHALCUM_BRASS_PRESSURIZER.get().defaultBlockState()), true);
        scene.world().setKineticSpeed(util.select().fromTo(2, 1, 2, 2, 2, 2), 32f);
        scene.idle(15);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("The Orichalcum Brass Pressurizer reaches 48 blocks across and refills the air tanks of players inside.");
        scene.idle(90);

        // Same swap pattern for the top tier: place it facing south, then reapply 32 to both
        // blocks.
        scene.world().setBlock(p, facingSouth(SSCore.AETHERIC_PRESSURIZER.get().defaultBlockState()), true);
        scene.world().setKineticSpeed(util.select().fromTo(2, 1, 2, 2, 2, 2), 32f);
        scene.idle(15);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(p))
                .text("The Aetheric Pressurizer reaches 96 blocks across and refills them twice as fast.");
        scene.idle(90);
        scene.markAsFinished();
    }

    private static BlockState facingSouth(BlockState state) {
        // Only FACING is changed. Every other property keeps the value from the state passed in.
        return state.setValue(PressurizerBlock.FACING, Direction.SOUTH);
    }
}
