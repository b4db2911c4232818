// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyJump = new KeyMapping("key.jump");
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);

    public OptionInstance<ParticleStatus> particles() { return particles; }
}
