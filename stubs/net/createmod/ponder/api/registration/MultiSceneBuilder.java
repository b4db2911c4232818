// Stand-in for Ponder's MultiSceneBuilder.
package net.createmod.ponder.api.registration;

import net.createmod.ponder.api.scene.*;

public interface MultiSceneBuilder {
    MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard storyBoard);
}
