// Stand-in for JEI's plugin loader.
package mezz.jei.library.load;

import java.util.*;

import mezz.jei.api.*;
import mezz.jei.api.constants.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.*;
import mezz.jei.api.registration.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PluginLoader {
    private final Map<Class<?>, ICraftingCategoryExtension> extensions = new HashMap<>();
    private final List<RecipeHolder<CraftingRecipe>> crafting = new ArrayList<>();

    public PluginLoader(Collection<? extends Class<?>> pluginClasses) {
        List<IModPlugin> plugins = new ArrayList<>();
        try {
            for (Class<?> c : pluginClasses) {
                var ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                plugins.add((IModPlugin) ctor.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        plugins.forEach(p -> p.registerVanillaCategoryExtensions(() -> new IExtendableCraftingRecipeCategory() {
            public <R extends CraftingRecipe> void addExtension(Class<? extends R> c, ICraftingCategoryExtension<R> e) { extensions.put(c, e); }
        }));
        plugins.forEach(p -> p.registerRecipes(new IRecipeRegistration() {
            // Only vanilla crafting recipes are kept; JEI keeps every registered type.
            public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { if (type.equals(RecipeTypes.CRAFTING)) crafting.addAll((List) recipes); }
        }));
    }

    public List<RecipeHolder<CraftingRecipe>> getCraftingRecipes() { return List.copyOf(crafting); }

    public Layout layout(RecipeHolder<? extends CraftingRecipe> recipe) {
        Layout l = new Layout();
        CraftingRecipe r = recipe.value();
        for (Class<?> c = r.getClass(); c != null; c = c.getSuperclass())
            if (extensions.containsKey(c)) {
                // The focus group is always empty here.
                extensions.get(c).setRecipe(recipe, l, l, new IFocusGroup() {});
                return l;
            }
        // Without an extension only shapeless inputs get slots; a shaped recipe shows just its
        // output, whereas JEI lays out the grid.
        if (r instanceof ShapelessRecipe s) s.getIngredients().forEach(i -> l.addSlot(RecipeIngredientRole.INPUT).addItemStacks(List.of(i.getItems())));
        l.addSlot(RecipeIngredientRole.OUTPUT).addItemStacks(List.of(r.getResultItem(RegistryAccess.ALL)));
        return l;
    }

    public static final class Layout implements IRecipeLayoutBuilder, ICraftingGridHelper {
        private final List<Slot> slots = new ArrayList<>();
        private final List<List<Slot>> focusLinks = new ArrayList<>();

        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role) {
            Slot s = new Slot(role);
            slots.add(s);
            return s;
        }

        public void createFocusLink(IRecipeSlotBuilder... linked) { focusLinks.add(List.of(linked).stream().map(Slot.class::cast).toList()); }
        /**
         * width and height are ignored, so inputs are not placed on a grid as JEI's helper does.
         */
        public List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder b, List<List<ItemStack>> inputs, int w, int h) { return inputs.stream().map(s -> b.addSlot(RecipeIngredientRole.INPUT).addItemStacks(s)).toList(); }
        public IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder b, List<ItemStack> outputs) { return b.addSlot(RecipeIngredientRole.OUTPUT).addItemStacks(outputs); }
        public List<Slot> getSlots(RecipeIngredientRole role) { return slots.stream().filter(s -> s.role == role).toList(); }
        public List<List<Slot>> getFocusLinks() { return List.copyOf(focusLinks); }
    }

    public static final class Slot implements IRecipeSlotBuilder {
        private final RecipeIngredientRole role;
        private final List<ItemStack> stacks = new ArrayList<>();

        private Slot(RecipeIngredientRole role) { this.role = role; }

        public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
        public List<ItemStack> getStacks() { return List.copyOf(stacks); }
    }
}
