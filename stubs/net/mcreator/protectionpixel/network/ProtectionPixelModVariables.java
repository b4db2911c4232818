// Stand-in for Protection Pixel's ProtectionPixelModVariables.
package net.mcreator.protectionpixel.network;

import java.util.function.*;

import net.neoforged.neoforge.attachment.*;

public class ProtectionPixelModVariables {
    private static final AttachmentType<PlayerVariables> TYPE = AttachmentType.builder(PlayerVariables::new).build();
    public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = () -> TYPE;

    public static class PlayerVariables {
        public boolean active;
    }
}
