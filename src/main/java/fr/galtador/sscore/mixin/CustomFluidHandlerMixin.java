/*
 * Injects at the return of getTankCapacity, so the value computed by the original method is read
 * and, for drill stacks only, replaced by that value times DrillTier.tank(container), rounded to
 * the nearest int.
 */
package fr.galtador.sscore.mixin;

import fr.galtador.sscore.drill.DrillTier;

import net.mcreator.createstuffadditions.item.CustomFluidHandlerItemStack;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales a drill's tank capacity by its tier multiplier. Stacks that are not drills keep
 * the original value.
 */
@Mixin(value = CustomFluidHandlerItemStack.class, remap = false)
public abstract class CustomFluidHandlerMixin {

    /**
     * The stack this fluid handler wraps; its tier data decides whether and how far the capacity
     * is scaled.
     */
    @Shadow @Final private ItemStack container;

    @Inject(method = "getTankCapacity", at = @At("RETURN"), cancellable = true)
    private void sscore$tierTank(int tank, CallbackInfoReturnable<Integer> cir) {
        if (DrillTier.isDrill(container)) {
            // Math.round on a double yields a long, hence the int cast; for example 1000 times 1.5
            // gives 1500.
            cir.setReturnValue((int) Math.round(cir.getReturnValue() * DrillTier.tank(container)));
        }
    }
}
