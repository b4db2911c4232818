/*
 * Registers every block, item, tool tier, block entity type and creative tab of the mod through
 * deferred registers whose suppliers run only when the registries fire. The static fields create
 * holders at class load, and the constructor then attaches each register to the mod bus so those
 * suppliers actually run. The helper methods register a block and a plain `BlockItem` under the
 * same name, and item or block entity suppliers call `block.get()` only when they run, after
 * blocks exist. The four registers must stay declared above every field that uses them, because
 * static initializers run top to bottom.
 */
package fr.galtador.sscore;

import fr.galtador.sscore.armor.Armor;
import fr.galtador.sscore.armor.ArmorPlatingRecipe;
import fr.galtador.sscore.armor.ArmoredBlock;
import fr.galtador.sscore.armor.ArmoredBlockEntity;
import fr.galtador.sscore.armor.ArmoredBlockItem;
import fr.galtador.sscore.drill.DrillTier;
import fr.galtador.sscore.drill.DrillUpgradeRecipe;
import fr.galtador.sscore.enchant.AerialLeap;
import fr.galtador.sscore.pressurizer.PressurizerBlock;
import fr.galtador.sscore.pressurizer.PressurizerBlockEntity;
import fr.galtador.sscore.pressurizer.SSPartials;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.SimpleTier;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The loader builds this class once, passing the mod event bus to the constructor; the annotation
 * value must match the mod id in the mod's metadata.
 */
@Mod(SSCore.MODID)
public final class SSCore {

    /**
     * Namespace for every registered entry and for the two tool tags below; the creative tab title
     * key `itemGroup.sscore` is a literal and does not follow this constant.
     */
    public static final String MODID = "sscore";

    /**
     * Block register; it must be initialized before `ore`, `storage`, `shipBlock` and
     * `pressurizer` run from the field initializers below, or they would hit a null register.
     */
    public static final DeferredRegister.Blocks BLOCKS
            = DeferredRegister.createBlocks(MODID);
    /**
     * Item register used by the helpers and by every simple item below, so it has the same
     * ordering constraint as `BLOCKS`.
     */
    public static final DeferredRegister.Items ITEMS
            = DeferredRegister.createItems(MODID);
    /**
     * Holds the single creative tab `TAB`.
     */
    public static final DeferredRegister<CreativeModeTab> TABS
            = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    /**
     * Holds the armored block and pressurizer block entity types.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES
            = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);

    // ── minerais et blocs de stockage ──
    public static final DeferredBlock<Block> VAPORITE_ORE
            = ore("vaporite_ore", 3.5f, 2, 5);
    /**
     * Hardness 4.5 with an experience range of 0 to 0, so this ore never drops experience, unlike
     * vaporite (2 to 5) and aetherite (4 to 8).
     */
    public static final DeferredBlock<Block> ORICHALCUM_ORE
            = ore("orichalcum_ore", 4.5f, 0, 0);
    public static final DeferredBlock<Block> AETHERITE_ORE
            = ore("aetherite_ore", 5.5f, 4, 8);
    /**
     * All storage blocks share hardness 5 and blast resistance 6 from `storage`; only map colour
     * and sound differ.
     */
    public static final DeferredBlock<Block> VAPORITE_BLOCK = storage("vaporite_block",
            MapColor.COLOR_LIGHT_BLUE, SoundType.AMETHYST);
    public static final DeferredBlock<Block> ORICHALCUM_BLOCK = storage("orichalcum_block",
            MapColor.COLOR_ORANGE, SoundType.METAL);
    public static final DeferredBlock<Block> AETHERITE_BLOCK
            = storage("aetherite_block", MapColor.GOLD, SoundType.AMETHYST);

    /**
     * `registerSimpleItem` builds a plain `Item` with default properties under this path; none of
     * these materials has behaviour of its own.
     */
    public static final DeferredItem<Item> RAW_VAPORITE
            = ITEMS.registerSimpleItem("raw_vaporite");
    public static final DeferredItem<Item> VAPORITE_CRYSTAL
            = ITEMS.registerSimpleItem("vaporite_crystal");
    public static final DeferredItem<Item> RAW_ORICHALCUM
            = ITEMS.registerSimpleItem("raw_orichalcum");
    public static final DeferredItem<Item> ORICHALCUM_INGOT
            = ITEMS.registerSimpleItem("orichalcum_ingot");
    public static final DeferredItem<Item> ORICHALCUM_NUGGET
            = ITEMS.registerSimpleItem("orichalcum_nugget");
    public static final DeferredItem<Item> RAW_AETHERITE
            = ITEMS.registerSimpleItem("raw_aetherite");
    public static final DeferredItem<Item> AETHERITE_CRYSTAL
            = ITEMS.registerSimpleItem("aetherite_crystal");

    public static final DeferredItem<Item> CRUSHED_RAW_VAPORITE
            = ITEMS.registerSimpleItem("crushed_raw_vaporite");
    public static final DeferredItem<Item> CRUSHED_RAW_ORICHALCUM
            = ITEMS.registerSimpleItem("crushed_raw_orichalcum");
    public static final DeferredItem<Item> CRUSHED_RAW_AETHERITE
            = ITEMS.registerSimpleItem("crushed_raw_aetherite");

    public static final DeferredItem<Item> AEROLITE_SHARD
            = ITEMS.registerSimpleItem("aerolite_shard");
    public static final DeferredItem<Item> ORICHALCUM_BRASS_INGOT
            = ITEMS.registerSimpleItem("orichalcum_brass_ingot");
    public static final DeferredItem<Item> PRESSURE_CRYSTAL
            = ITEMS.registerSimpleItem("pressure_crystal");
    public static final DeferredItem<Item> STEAM_STEEL_INGOT
            = ITEMS.registerSimpleItem("steam_steel_ingot");
    public static final DeferredItem<Item> AETHERIC_ALLOY_INGOT
            = ITEMS.registerSimpleItem("aetheric_alloy_ingot");
    /**
     * Epic rarity only changes how the item name is coloured; the item has no behaviour of its own
     * here.
     */
    public static final DeferredItem<Item> LEVITATION_CORE = ITEMS.registerSimpleItem(
            "levitation_core", new Item.Properties().rarity(Rarity.EPIC));

    // ── pads d'isolation ──
    public static final DeferredItem<Item> BASIC_INSULATION_PAD
            = ITEMS.registerSimpleItem("basic_insulation_pad");
    public static final DeferredItem<Item> ADVANCED_INSULATION_PAD = ITEMS.registerSimpleItem(
            "advanced_insulation_pad", new Item.Properties().rarity(Rarity.UNCOMMON));

    // ── pioches ──
    public static final Tier VAPORITE_TIER = new SimpleTier(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 1650, 8.5f, 3.0f, 12,
            () -> Ingredient.of(VAPORITE_CRYSTAL.get()));
    /**
     * The tier's blocked tag is the diamond one, so this pickaxe mines what diamond mines;
     * durability 1650, speed 8.5, damage bonus 3.0, enchantability 12. The repair ingredient is a
     * lazy supplier, so `VAPORITE_CRYSTAL.get()` is not called during class load.
     * `createAttributes` adds 1.0 plus the tier bonus 3.0, giving a +4.0 damage modifier and a
     * −2.8 speed modifier.
     */
    public static final DeferredItem<PickaxeItem> VAPORITE_PICKAXE = ITEMS.register(
            "vaporite_pickaxe", () -> new PickaxeItem(VAPORITE_TIER,
                    new Item.Properties().attributes(
                            PickaxeItem.createAttributes(VAPORITE_TIER, 1.0f, -2.8f))));


    /**
     * Blocks this tier cannot mine come from the data of the block tag
     * `sscore:incorrect_for_orichalcum_brass_tool`, not from code; durability 2100, speed 9.5,
     * damage bonus 4.0, enchantability 16.
     */
    public static final Tier ORICHALCUM_BRASS_TIER = new SimpleTier(
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(MODID,
                    "incorrect_for_orichalcum_brass_tool")), 2100, 9.5f, 4.0f, 16,
            () -> Ingredient.of(ORICHALCUM_BRASS_INGOT.get()));
    /**
     * Same attribute offsets as the vaporite pickaxe, so the damage modifier becomes 1.0 + 4.0 =
     * 5.0.
     */
    public static final DeferredItem<PickaxeItem> ORICHALCUM_BRASS_PICKAXE = ITEMS.register(
            "orichalcum_brass_pickaxe", () -> new PickaxeItem(ORICHALCUM_BRASS_TIER,
                    new Item.Properties().attributes(PickaxeItem.createAttributes(
                            ORICHALCUM_BRASS_TIER, 1.0f, -2.8f))));

    /**
     * Repaired with `AETHERIC_ALLOY_INGOT`, not with the aetherite crystal; durability 2800, speed
     * 11.0, damage bonus 5.0, enchantability 20, with its blocked blocks read from the
     * `incorrect_for_aetherite_tool` tag.
     */
    public static final Tier AETHERITE_TIER = new SimpleTier(
            TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(MODID,
                    "incorrect_for_aetherite_tool")), 2800, 11.0f, 5.0f, 20,
            () -> Ingredient.of(AETHERIC_ALLOY_INGOT.get()));
    /**
     * The only fire-resistant pickaxe, so its dropped item survives fire and lava; its damage
     * modifier comes to 1.0 + 5.0 = 6.0.
     */
    public static final DeferredItem<PickaxeItem> AETHERITE_PICKAXE = ITEMS.register(
            "aetherite_pickaxe", () -> new PickaxeItem(AETHERITE_TIER,
                    new Item.Properties().fireResistant().rarity(Rarity.RARE)
                            .attributes(PickaxeItem.createAttributes(
                                    AETHERITE_TIER, 1.0f, -2.8f))));

    // ── têtes de foreuse ──
    public static final DeferredItem<Item> VAPORITE_DRILL_HEAD
            = ITEMS.registerSimpleItem("vaporite_drill_head");
    /**
     * The drill heads are plain items; rarity is set only on the aetherite one.
     */
    public static final DeferredItem<Item> ORICHALCUM_BRASS_DRILL_HEAD
            = ITEMS.registerSimpleItem("orichalcum_brass_drill_head");
    public static final DeferredItem<Item> AETHERITE_DRILL_HEAD = ITEMS.registerSimpleItem(
            "aetherite_drill_head", new Item.Properties().rarity(Rarity.RARE));

    // ── blocs de navire ──
    public static final DeferredBlock<Block> AEROLITE_BUOYANCY_BLOCK = shipBlock(
            "aerolite_buoyancy_block", 3.0f, 6.0f, SoundType.AMETHYST);

    // ── le blindage ──
    public static final DeferredItem<Item> ARMOR_PLATE
            = ITEMS.registerSimpleItem("armor_plate");
    /**
     * Registered directly rather than through a helper so its item can be an `ArmoredBlockItem`;
     * hardness 5 and blast resistance 1200.
     */
    public static final DeferredBlock<ArmoredBlock> ARMORED_BLOCK
            = BLOCKS.register("armored_block", () -> new ArmoredBlock(
                    BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                            .requiresCorrectToolForDrops().strength(5.0f, 1200.0f)
                            .sound(SoundType.METAL)));
    /**
     * Shares the path `armored_block` with the block; `ARMORED_BLOCK.get()` is only safe because
     * item suppliers run after blocks are registered.
     */
    public static final DeferredItem<ArmoredBlockItem> ARMORED_BLOCK_ITEM = ITEMS
            .register("armored_block", () -> new ArmoredBlockItem(
                    ARMORED_BLOCK.get(), new Item.Properties()));
    /**
     * The factory reads `ARMORED_BE.get()` on itself, which works because it only runs when a
     * block entity is created, long after registration. `build(null)` passes no data-fixer type,
     * which the suppression silences. Only `ARMORED_BLOCK` is a valid block for this type.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArmoredBlockEntity>>
            ARMORED_BE = BLOCK_ENTITIES.register("armored_block", () -> BlockEntityType.Builder
                    .of((pos, state) -> new ArmoredBlockEntity(SSCore.ARMORED_BE.get(), pos, state),
                            ARMORED_BLOCK.get()).build(null));

    // ── pressuriseurs ──
    public static final DeferredBlock<PressurizerBlock> BRASS_PRESSURIZER = pressurizer(
            "brass_pressurizer", 3, 0);
    /**
     * The last two arguments are passed unchanged to `PressurizerBlock` as max tier and air per
     * second: brass 3 and 0, orichalcum brass 4 and 5, aetheric 5 and 10.
     */
    public static final DeferredBlock<PressurizerBlock> ORICHALCUM_BRASS_PRESSURIZER = pressurizer(
            "orichalcum_brass_pressurizer", 4, 5);
    public static final DeferredBlock<PressurizerBlock> AETHERIC_PRESSURIZER = pressurizer(
            "aetheric_pressurizer", 5, 10);

    /**
     * One block entity type serves all three pressurizers. A new pressurizer block must be added
     * to this list to be a valid block for it, and the same late self-reference as `ARMORED_BE`
     * applies.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final DeferredHolder<BlockEntityType<?>,
            BlockEntityType<PressurizerBlockEntity>> PRESSURIZER_BE
            = BLOCK_ENTITIES.register("pressurizer", () -> BlockEntityType.Builder
                    .of((pos, state) -> new PressurizerBlockEntity(SSCore.PRESSURIZER_BE.get(),
                            pos, state), BRASS_PRESSURIZER.get(),
                            ORICHALCUM_BRASS_PRESSURIZER.get(),
                            AETHERIC_PRESSURIZER.get()).build(null));

    /**
     * The title is a translation key, and the icon supplier delays `AETHERITE_CRYSTAL.get()` until
     * the tab is first drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB
            = TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.sscore"))
                    .icon(() -> new ItemStack(AETHERITE_CRYSTAL.get()))
                    .displayItems((params, output) -> {
                        // The order of `accept` calls is the display order. Block holders are
                        // accepted directly as item-likes and resolve to their registered
                        // `BlockItem`.
                        output.accept(VAPORITE_ORE);
                        output.accept(RAW_VAPORITE);
                        output.accept(CRUSHED_RAW_VAPORITE);
                        output.accept(VAPORITE_CRYSTAL);
                        output.accept(VAPORITE_BLOCK);
                        output.accept(ORICHALCUM_ORE);
                        output.accept(RAW_ORICHALCUM);
                        output.accept(CRUSHED_RAW_ORICHALCUM);
                        output.accept(ORICHALCUM_NUGGET);
                        output.accept(ORICHALCUM_INGOT);
                        output.accept(ORICHALCUM_BLOCK);
                        // Each ore follows the same run: ore, raw, crushed, refined form, then
                        // storage block.
                        output.accept(AETHERITE_ORE);
                        output.accept(RAW_AETHERITE);
                        output.accept(CRUSHED_RAW_AETHERITE);
                        output.accept(AETHERITE_CRYSTAL);
                        output.accept(AETHERITE_BLOCK);
                        // Alloys and crafting parts follow, then pads, pickaxes, drill heads, the
                        // ship block, the plate and the pressurizers.
                        output.accept(AEROLITE_SHARD);
                        output.accept(ORICHALCUM_BRASS_INGOT);
                        output.accept(PRESSURE_CRYSTAL);
                        output.accept(STEAM_STEEL_INGOT);
                        output.accept(AETHERIC_ALLOY_INGOT);
                        output.accept(LEVITATION_CORE);
                        output.accept(BASIC_INSULATION_PAD);
                        output.accept(ADVANCED_INSULATION_PAD);
                        output.accept(VAPORITE_PICKAXE);
                        output.accept(ORICHALCUM_BRASS_PICKAXE);
                        output.accept(AETHERITE_PICKAXE);
                        output.accept(VAPORITE_DRILL_HEAD);
                        output.accept(ORICHALCUM_BRASS_DRILL_HEAD);
                        output.accept(AETHERITE_DRILL_HEAD);
                        output.accept(AEROLITE_BUOYANCY_BLOCK);
                        output.accept(ARMOR_PLATE);
                        output.accept(BRASS_PRESSURIZER);
                        output.accept(ORICHALCUM_BRASS_PRESSURIZER);
                        output.accept(AETHERIC_PRESSURIZER);
                    }).build());

    /**
     * Every register must be attached here; a register left out never fills its holders, and any
     * `.get()` on them then fails.
     */
    public SSCore(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TABS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        Insulation.COMPONENTS.register(modBus);
        Armor.COMPONENTS.register(modBus);
        // The event type is inferred from the parameter of `AerialLeap.registerPayloads`.
        modBus.addListener(AerialLeap::registerPayloads);
        ArmorPlatingRecipe.SERIALIZERS.register(modBus);
        InsulationRecipe.SERIALIZERS.register(modBus);
        DrillUpgradeRecipe.SERIALIZERS.register(modBus);
        DrillTier.COMPONENTS.register(modBus);
        SSEffects.EFFECTS.register(modBus);
        // les modèles partiels ne concernent que le client
        if (FMLEnvironment.dist == Dist.CLIENT) SSPartials.init();
    }

    /**
     * Builds a block that drops a random amount of experience drawn uniformly from `xpMin` to
     * `xpMax` inclusive. Blast resistance is fixed at 3.0, and only `strength` varies; for
     * example, aetherite gets hardness 5.5 and 4 to 8 experience. A same-named `BlockItem` is
     * registered, and its supplier resolves the block lazily.
     */
    private static DeferredBlock<Block> ore(String name, float strength,
                                            int xpMin, int xpMax) {
        DeferredBlock<Block> block = BLOCKS.register(name, () -> new DropExperienceBlock(UniformInt.of(xpMin, xpMax),
                BlockBehaviour.Properties.of()
                        .mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM)
                        .requiresCorrectToolForDrops()
                        .strength(strength, 3.0f).sound(SoundType.STONE)));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * The caller chooses hardness, blast resistance and sound, while colour and the tool
     * requirement are fixed. Aerolite uses 3.0, 6.0 and the amethyst sound.
     */
    private static DeferredBlock<Block> shipBlock(String name, float strength,
                                                  float explosionResistance, SoundType sound) {
        DeferredBlock<Block> block = BLOCKS.register(name, () -> new Block(
                BlockBehaviour.Properties.of()
                        .mapColor(MapColor.COLOR_GRAY).requiresCorrectToolForDrops()
                        .strength(strength, explosionResistance).sound(sound)));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * `noOcclusion` stops neighbouring faces from being culled against it, so its model may be
     * partial. Unlike the other helpers, it does not require the correct tool for drops.
     */
    private static DeferredBlock<PressurizerBlock> pressurizer(
            String name, int maxTier, int airPerSecond) {
        DeferredBlock<PressurizerBlock> block = BLOCKS.register(name, () ->
                new PressurizerBlock(BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_YELLOW)
                        .strength(3.0f, 6.0f).sound(SoundType.METAL)
                        .noOcclusion(), maxTier, airPerSecond));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Hardness 5, blast resistance 6 and the iron xylophone note-block sound are shared by all
     * storage blocks, and a correct tool is required to get the drop.
     */
    private static DeferredBlock<Block> storage(String name, MapColor color, SoundType sound) {
        DeferredBlock<Block> block = BLOCKS.register(name, () -> new Block(
                BlockBehaviour.Properties.of()
                        .mapColor(color)
                        .instrument(NoteBlockInstrument.IRON_XYLOPHONE).requiresCorrectToolForDrops()
                        .strength(5.0f, 6.0f).sound(sound)));
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }
}
