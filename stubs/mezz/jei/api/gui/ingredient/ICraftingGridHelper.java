// Stand-in for JEI's ICraftingGridHelper.
package mezz.jei.api.gui.ingredient;

import java.util.*;

import mezz.jei.api.gui.builder.*;
import net.minecraft.world.item.*;

public interface ICraftingGridHelper {
    List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder builder, List<List<ItemStack>> inputs, int width, int height);
    IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder builder, List<ItemStack> outputs);
}
