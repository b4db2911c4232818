// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager);
    private final MinecraftServer server;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public MinecraftServer getSingleplayerServer() { return server; }
    public ModelManager getModelManager() { return modelManager; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) level.tick();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MultiBufferSource.BufferSource renderFrame(float partialTick) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (BlockEntity be : level.blockEntities()) {
            BlockEntityRenderer renderer = BlockEntityRenderers.get(be.getType());
            PoseStack ms = new PoseStack();
            // Each block entity is posed at its raw block coordinates with no camera offset, and
            // drawn with block light 0 and sky light 15, unlike the game, which looks up light per
            // position.
            ms.translate(be.getBlockPos().getX(), be.getBlockPos().getY(), be.getBlockPos().getZ());
            if (renderer != null) renderer.render(be, partialTick, ms, buffers, LightTexture.pack(0, 15), 0);
        }
        return buffers;
    }
}
