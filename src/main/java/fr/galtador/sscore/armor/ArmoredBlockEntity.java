/*
 * Keeps the source block's registry id for one armored block and hands it to the renderer. The id
 * is read from the placing stack's SOURCE component, written back to stacks in
 * collectImplicitComponents and saved in NBT as the string "Source". It reaches clients through
 * the full update tag and packet. On the client, each load refreshes the model data and re-renders
 * the block, so ArmoredBakedModel sees the new source.
 */
package fr.galtador.sscore.armor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

public class ArmoredBlockEntity extends BlockEntity {

    /**
     * Key under which getModelData stores the source state for ArmoredBakedModel.
     */
    public static final ModelProperty<BlockState> SOURCE_STATE = new ModelProperty<>();

    private ResourceLocation source;

    public ArmoredBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Only the source's default state is used. The result is null when no id is set or the id is
     * not a registered block.
     */
    public BlockState sourceState() {
        Block b = Armor.sourceBlock(source);
        return b == null ? null : b.defaultBlockState();
    }

    @Override
    protected void applyImplicitComponents(DataComponentInput input) {
        super.applyImplicitComponents(input);
        // Set to null when the stack has no SOURCE component.
        source = input.get(Armor.SOURCE.get());
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {
        super.collectImplicitComponents(builder);
        if (source != null) builder.set(Armor.SOURCE.get(), source);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (source != null) tag.putString("Source", source.toString());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // tryParse yields null for a malformed string, and a missing key also clears the source;
        // either way the model falls back to the wrapped model.
        source = tag.contains("Source") ? ResourceLocation.tryParse(tag.getString("Source")) : null;
        // requestModelDataUpdate makes getModelData run again and sendBlockUpdated re-renders the
        // block; without both, the client would keep drawing the previous source.
        if (level != null && level.isClientSide) {
            requestModelDataUpdate();
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(),
                    Block.UPDATE_IMMEDIATE);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The whole saved tag is sent, so the source id reaches the client.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public ModelData getModelData() {
        BlockState s = sourceState();
        // EMPTY carries no SOURCE_STATE, so ArmoredBakedModel renders the wrapped model unchanged.
        return s == null ? ModelData.EMPTY : ModelData.builder().with(SOURCE_STATE, s).build();
    }

}
