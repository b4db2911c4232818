/*
 * Client-side tooltip listener that removes every tooltip line whose translation key, or any
 * translated argument or sibling nested inside it, starts with the createpropulsion tooltip
 * prefix. It then tidies the blank lines that the removal leaves behind. Running at lowest
 * priority means lines added by other handlers are already in the list when it filters.
 */
package fr.galtador.sscore.compat;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "sscore", value = Dist.CLIENT)
public final class PropulsionTooltipCleaner {
    private static final String PREFIX = "createpropulsion.tooltip.";

    private PropulsionTooltipCleaner() {}

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void clean(ItemTooltipEvent event) {
        List<Component> lines = event.getToolTip();
        // removeIf reports whether anything matched. When nothing was removed, the tooltip is left
        // as it was, blank lines included.
        if (!lines.removeIf(PropulsionTooltipCleaner::fromPropulsion)) {
            return;
        }

        // Drop blank lines left behind at the top, at the end or doubled up.
        for (int i = lines.size() - 1; i >= 1; i--) {
            boolean empty = lines.get(i).getString().isBlank();
            // Walking backwards keeps the indices valid after a removal, and index 0 (the item
            // name) is never touched. Example: [name, blank, text, blank] first drops index 3
            // because it is last, then drops index 1 because it sits directly under the name.
            if (empty && (i == 1 || lines.get(i - 1).getString().isBlank() || i == lines.size() - 1)) {
                lines.remove(i);
            }
        }
    }

    private static boolean fromPropulsion(Component c) {
        // The check recurses into arguments and siblings, so a prefixed key wrapped inside another
        // component still marks the whole line.
        if (c.getContents() instanceof TranslatableContents t) {
            if (t.getKey().startsWith(PREFIX)) return true;
            for (Object arg : t.getArgs()) {
                if (arg instanceof Component a && fromPropulsion(a)) return true;
            }
        }
        for (Component s : c.getSiblings()) {
            if (fromPropulsion(s)) return true;
        }
        return false;
    }
}
