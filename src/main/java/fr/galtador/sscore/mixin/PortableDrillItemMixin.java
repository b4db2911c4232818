/*
 * Adjusts the capacity shown in the drill tooltip in two steps. A HEAD injection first stores the
 * stack's tank multiplier in a static field. A redirect then swaps each gadgetCapacity read inside
 * appendHoverText for that field value times the multiplier. The redirect depends on the head
 * injection having run earlier in the same call.
 */
package fr.galtador.sscore.mixin;

import fr.galtador.sscore.drill.DrillTier;

import java.util.List;

import net.mcreator.createstuffadditions.item.PortableDrillItem;
import net.mcreator.createstuffadditions.network.CreateSaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales the capacity shown in the drill's tooltip by the tier's tank multiplier. The
 * multiplier is captured at the head of the method and applied to every read of the field.
 */
@Mixin(value = PortableDrillItem.class, remap = false)
public abstract class PortableDrillItemMixin {

    /**
     * Static state shared by the two injections and overwritten on every appendHoverText call. The
     * 1.0 default leaves the capacity unchanged until the first capture.
     */
    @Unique private static double sscore$tank = 1.0;

    @Inject(method = "appendHoverText", at = @At("HEAD"))
    private void sscore$rememberTank(ItemStack stack, Item.TooltipContext ctx, List<Component> tooltip,
                                     TooltipFlag flag, CallbackInfo ci) {
        // Captured here because the redirect handler only receives the MapVariables instance, not
        // the stack.
        sscore$tank = DrillTier.tank(stack);
    }

    @Redirect(method = "appendHoverText", at = @At(value = "FIELD", opcode = Opcodes.GETFIELD,
            target = "Lnet/mcreator/createstuffadditions/network/CreateSaModVariables$MapVariables;"
                   + "gadgetCapacity:D"))
    private double sscore$tierCapacity(CreateSaModVariables.MapVariables vars) {
        // Only the value seen by the tooltip changes; the gadgetCapacity field itself is not
        // written. For example, 2000 with a multiplier of 1.5 shows as 3000.
        return vars.gadgetCapacity * sscore$tank;
    }
}
