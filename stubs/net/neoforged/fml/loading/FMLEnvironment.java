// Stand-in for FML's FMLEnvironment: the side the loader started.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.*;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

}
