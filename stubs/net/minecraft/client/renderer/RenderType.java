// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType solid() { return SOLID; }
    public static RenderType cutout() { return CUTOUT; }
    public static RenderType translucent() { return TRANSLUCENT; }

    public static RenderType byName(String name) {
        return switch (name) {
            case "cutout", "minecraft:cutout" -> CUTOUT;
            case "translucent", "minecraft:translucent" -> TRANSLUCENT;
            default -> SOLID;
        };
    }

    @Override public String toString() { return name; }
}
