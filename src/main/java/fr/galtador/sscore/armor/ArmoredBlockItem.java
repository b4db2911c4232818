/*
 * Names an armored stack with the key "block.sscore.armored_block.of", taking the source block's
 * name as argument. When the stack has no SOURCE or the id is not registered, it uses the plain
 * item name.
 */
package fr.galtador.sscore.armor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ArmoredBlockItem extends BlockItem {

    public ArmoredBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /** Names the item after its source block instead of the generic block name. */
    @Override
    public Component getName(ItemStack stack) {
        Block src = Armor.sourceBlock(stack.get(Armor.SOURCE.get()));
        return src == null ? super.getName(stack)
                : Component.translatable("block.sscore.armored_block.of", src.getName());
    }
}
