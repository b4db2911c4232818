// Stand-in for Create's BacktankUtil.
package com.simibubi.create.content.equipment.armor;

import com.simibubi.create.*;
import net.minecraft.world.item.*;

public class BacktankUtil {
    /**
     * Fixed, unlike Create's Capacity-scaled maximum.
     */
    public static int maxAir(ItemStack stack) { return 900; }

    public static int getAir(ItemStack stack) { return stack.getOrDefault(AllDataComponents.BACKTANK_AIR, 0); }
}
