// Stand-in for Create Stuff & Additions' PortableDrillItem.
package net.mcreator.createstuffadditions.item;

import java.util.*;

import net.mcreator.createstuffadditions.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class PortableDrillItem extends Item {
    public PortableDrillItem(Properties properties) { super(properties); }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal("Capacity: " + (int) CreateSaModVariables.MapVariables.INSTANCE.gadgetCapacity + " mB"));
    }

    @Override public float getDestroySpeed(ItemStack stack, BlockState state) { return 8.0f; }
    @Override public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return true; }
}
