// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.dimension(), true);
        this.server = server;
        server.client = this;
    }

    /**
     * Server's manager, not a client copy as in Minecraft.
     */
    @Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    public void tick() {
        gameTime = server.getGameTime();
        tickBlockEntities();
    }
}
