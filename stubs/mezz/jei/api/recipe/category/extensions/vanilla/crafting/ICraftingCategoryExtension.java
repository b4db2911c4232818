// Stand-in for JEI's ICraftingCategoryExtension.
package mezz.jei.api.recipe.category.extensions.vanilla.crafting;

import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import net.minecraft.world.item.crafting.*;

public interface ICraftingCategoryExtension<R extends CraftingRecipe> {
    void setRecipe(RecipeHolder<R> holder, IRecipeLayoutBuilder builder, ICraftingGridHelper grid, IFocusGroup focuses);
    int getWidth(RecipeHolder<R> holder);
    int getHeight(RecipeHolder<R> holder);
}
