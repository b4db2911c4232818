// Stand-in for Ponder's PonderIndex.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;

public final class PonderIndex {
    private static final Map<String, PonderPlugin> PLUGINS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, List<StoryBoardEntry>> SCENES = new LinkedHashMap<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.put(plugin.getModId(), plugin); }

    public static void registerAll() {
        SCENES.clear();
        PLUGINS.values().forEach(p -> p.registerScenes(components -> new MultiSceneBuilder() {
            public MultiSceneBuilder addStoryBoard(String path, PonderStoryBoard storyBoard) {
                for (ResourceLocation c : components)
                    SCENES.computeIfAbsent(c, k -> new ArrayList<>()).add(new StoryBoardEntry(ResourceLocation.fromNamespaceAndPath(p.getModId(), path), storyBoard));
                return this;
            }
        }));
    }

    public static Set<ResourceLocation> getComponents() { return Collections.unmodifiableSet(new LinkedHashSet<>(SCENES.keySet())); }
    public static List<StoryBoardEntry> getScenes(ResourceLocation component) { return List.copyOf(SCENES.getOrDefault(component, List.of())); }

    public record StoryBoardEntry(ResourceLocation schematic, PonderStoryBoard storyBoard) {
        public List<String> run() {
            SceneBuilder scene = new SceneBuilder(schematic.getNamespace());
            storyBoard.program(scene, new SceneBuildingUtil());
            return scene.getSteps();
        }
    }
}
