/*
 * Defines the armor insulation tier as an integer data component on item stacks and shows it in
 * tooltips. The component is registered through COMPONENTS, and LEVEL only resolves once that
 * register is attached. Its persisted codec accepts only values 1 to 2, and it syncs to clients as
 * a varint. level() reads it with a default of 0, which ColdHandler compares against the tier
 * required at the player's height. The tooltip handler runs on the client only and adds one line
 * for insulated stacks.
 */
package fr.galtador.sscore;

import com.mojang.serialization.Codec;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Cold-environment insulation (P3/P4): an armor piece carries an insulation tier as a data component,
 * shown in its tooltip on the client.
 */
@EventBusSubscriber(modid = "sscore", value = Dist.CLIENT)
public final class Insulation {

    /** Basic insulation: enough for P3. */
    public static final int BASIC = 1;
    /** Advanced insulation: required at P4. */
    public static final int ADVANCED = 2;

    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "sscore");

    /**
     * Decoding saved data rejects values outside BASIC..ADVANCED, so stored tiers stay within 1 to
     * 2.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LEVEL =
            COMPONENTS.registerComponentType("insulation", b -> b
                    .persistent(Codec.intRange(BASIC, ADVANCED))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    private Insulation() {
    }

    /** 0 if the stack carries no insulation. */
    public static int level(ItemStack stack) {
        // Returns 0 for empty or unmarked stacks, so such stacks never satisfy a required tier of
        // 1 or more.
        return stack.isEmpty() ? 0 : stack.getOrDefault(LEVEL, 0);
    }

    public static boolean isArmorPiece(ItemStack stack) {
        // True only for Equipable items whose slot is one of the humanoid armor slots.
        return !stack.isEmpty()
                && stack.getItem() instanceof Equipable eq
                && eq.getEquipmentSlot().getType() == EquipmentSlot.Type.HUMANOID_ARMOR;
    }

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        int level = level(event.getItemStack());
        if (level == 0) return;
        // Inserting at index 1 places the line directly under the item name; any tier of 2 or more
        // is shown as advanced.
        event.getToolTip().add(1, Component.translatable(level >= ADVANCED
                        ? "sscore.insulation.advanced" : "sscore.insulation.basic")
                .withStyle(ChatFormatting.AQUA));
    }
}
