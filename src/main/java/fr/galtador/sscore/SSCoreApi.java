package fr.galtador.sscore;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * La surface publique de SS Core, à l'usage des autres mods.
 */
public final class SSCoreApi {
    private SSCoreApi() {}

    /** Vrai si le joueur porte l'effet de pressurisation. */
    public static boolean isPressurized(Player player) {
        return player.hasEffect(SSEffects.PRESSURIZED);
    }

    /** Le niveau d'isolation porté par l'objet. */
    public static int insulation(ItemStack worn) {
        return Insulation.level(worn);
    }

    /** Pose l'effet d'hypoxie : durée de trois secondes, à renouveler. */
    public static void markHypoxia(Player player) {
        // 60 ticks is three seconds at 20 ticks per second; callers must reapply it or it lapses.
        // No particles, but the icon shows.
        player.addEffect(new MobEffectInstance(
                SSEffects.HYPOXIA, 60, 0, false, false, true));
    }
}
