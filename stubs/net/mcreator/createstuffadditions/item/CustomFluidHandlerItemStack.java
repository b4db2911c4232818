// Stand-in for Create Stuff & Additions' CustomFluidHandlerItemStack.
package net.mcreator.createstuffadditions.item;

import net.mcreator.createstuffadditions.network.*;
import net.minecraft.world.item.*;

public class CustomFluidHandlerItemStack {
    private final ItemStack container;

    public CustomFluidHandlerItemStack(ItemStack container) { this.container = container; }

    public int getTankCapacity(int tank) { return (int) CreateSaModVariables.MapVariables.INSTANCE.gadgetCapacity; }
}
