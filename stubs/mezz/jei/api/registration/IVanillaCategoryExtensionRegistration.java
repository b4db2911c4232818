// Stand-in for JEI's IVanillaCategoryExtensionRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.category.extensions.vanilla.crafting.*;

public interface IVanillaCategoryExtensionRegistration {
    IExtendableCraftingRecipeCategory getCraftingCategory();
}
