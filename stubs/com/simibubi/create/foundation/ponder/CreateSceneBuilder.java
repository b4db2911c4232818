// Stand-in for Create's CreateSceneBuilder.
package com.simibubi.create.foundation.ponder;

import java.util.function.*;

import net.createmod.ponder.api.scene.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class CreateSceneBuilder {
    private final SceneBuilder scene;
    private String sceneId;
    private int texts;

    public CreateSceneBuilder(SceneBuilder scene) { this.scene = scene; }

    /**
     * The title argument is ignored and the header is read back as a translation; Ponder registers
     * the given title as that key's default text.
     */
    public void title(String sceneId, String title) {
        this.sceneId = sceneId;
        scene.addStep("title " + sceneId + " " + lang("header"));
    }

    private String lang(String key) { return Component.translatable(scene.getNamespace() + ".ponder." + sceneId + "." + key).getString(); }

    public void configureBasePlate(int x, int z, int size) { scene.addStep("configureBasePlate " + x + " " + z + " " + size); }
    public void showBasePlate() { scene.addStep("showBasePlate"); }
    public void idle(int ticks) { scene.addStep("idle " + ticks); }
    public void markAsFinished() { scene.addStep("finished"); }
    public WorldInstructions world() { return new WorldInstructions(); }
    public OverlayInstructions overlay() { return new OverlayInstructions(); }

    public class WorldInstructions {
        public void showSection(Selection s, Direction fadeIn) { scene.addStep("showSection " + s + " " + fadeIn); }
        public void setBlock(BlockPos pos, BlockState state, boolean particles) { scene.addStep("setBlock " + pos + " " + state + " " + particles); }
        public void setKineticSpeed(Selection s, float speed) { scene.addStep("setKineticSpeed " + s + " " + speed); }

        public <T extends BlockEntity> void modifyBlockEntityNBT(Selection s, Class<T> type, Consumer<CompoundTag> modifier) {
            CompoundTag tag = new CompoundTag();
            modifier.accept(tag);
            scene.addStep("modifyBlockEntityNBT " + s + " " + type.getSimpleName() + " " + tag);
        }
    }

    public class OverlayInstructions {
        public TextBuilder showText(int duration) { return new TextBuilder(duration); }
    }

    public class TextBuilder {
        private final int duration;
        private String text = "";
        private Vec3 target;
        private boolean keyFrame, nearTarget;

        private TextBuilder(int duration) {
            this.duration = duration;
            scene.addStep(this);
        }

        public TextBuilder attachKeyFrame() { keyFrame = true; return this; }
        public TextBuilder placeNearTarget() { nearTarget = true; return this; }
        public TextBuilder pointAt(Vec3 point) { target = point; return this; }
        /**
         * Ignores value and looks up the next numbered translation key, which Ponder would
         * register with value as its default text.
         */
        public TextBuilder text(String value) { text = lang("text_" + ++texts); return this; }
        public String toString() { return "text " + duration + " " + text + (target == null ? "" : " at " + target) + (keyFrame ? " keyFrame" : "") + (nearTarget ? " nearTarget" : ""); }
    }
}
