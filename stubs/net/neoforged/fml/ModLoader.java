// Stand-in for NeoForge's mod loading: loads the mod as NeoForge would and boots a client with an integrated server.
package net.neoforged.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public final class ModLoader {
    /**
     * NeoForge posts a RegisterEvent for every registry, but this loader posts one only for these
     * seven registries, in this order.
     */
    private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, Registries.DATA_COMPONENT_TYPE,
            Registries.RECIPE_SERIALIZER, Registries.MOB_EFFECT);

    private static final List<String> SCANNED = List.of("Lnet/neoforged/fml/common/Mod;",
            "Lnet/neoforged/fml/common/EventBusSubscriber;", "Lmezz/jei/api/JeiPlugin;");

    public record Game(String modId, Object mod, List<Class<?>> subscribers, List<Class<?>> jeiPlugins, Map<String, Integer> loaded,
                       MinecraftServer server, ServerLevel level, ServerPlayer player, Minecraft client) {}

    private static Game game;
    private static Path root;


    public static synchronized Game boot() {
        try {
            if (game == null) game = start(Dist.CLIENT);
            return game;
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static Game start(Dist dist) throws ReflectiveOperationException, IOException {
        FMLEnvironment.dist = dist;
        URL toml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        root = Path.of(toml.getPath()).getParent().getParent();
        String meta = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
        String modId = first(meta, "modId"), config = first(meta, "config");
        JsonObject mixins = json(root.resolve(config));
        String mixinPackage = mixins.get("package").getAsString();

        // Mixin first: no target class may load before it.
        MixinLauncher.apply(config, dist.isClient());
        Bootstrap.bootStrap();
        // These classes' static register methods are called directly, whereas NeoForge would
        // construct each of those mods through its own @Mod class.
        for (String c : List.of("com.simibubi.create.AllBlocks", "com.simibubi.create.AllItems", "net.mcreator.createstuffadditions.init.CreateSaModItems"))
            Class.forName(c).getMethod("register").invoke(null);

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Map<String, List<Class<?>>> found = new LinkedHashMap<>();
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                if (name.startsWith(mixinPackage + ".")) continue; // Mixin reads these as bytes; the JVM must never load them
                for (AnnotationNode a : annotations(p, true))
                    if (SCANNED.contains(a.desc)) found.computeIfAbsent(a.desc, k -> new ArrayList<>()).add(Class.forName(name));
            }
        }
        // Only the first @Mod class in sorted path order is built, and only through a constructor
        // that takes the event bus alone. NeoForge builds every @Mod class and can also pass it
        // the mod container and Dist.
        Object mod = found.get(SCANNED.get(0)).get(0).getConstructor(IEventBus.class).newInstance(modBus);
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : found.getOrDefault(SCANNED.get(1), List.of())) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (!s.modid().equals(modId) || !List.of(s.value()).contains(dist)) continue;
            (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            subscribers.add(c);
        }
        for (ResourceKey<? extends Registry<?>> key : ORDER) modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        modBus.post(new RegisterPayloadHandlersEvent());

        // Loads each mixin's targets now, so every mixin is applied, or fails, at start.
        List<JsonElement> names = new ArrayList<>();
        mixins.getAsJsonArray("mixins").forEach(names::add);
        if (dist.isClient()) mixins.getAsJsonArray("client").forEach(names::add);
        for (JsonElement n : names)
            for (AnnotationNode a : annotations(root.resolve((mixinPackage + "." + n.getAsString()).replace('.', '/') + ".class"), false))
                for (Object t : (List<?>) a.values.get(1)) Class.forName(((Type) t).getClassName());
        MixinLauncher.checkErrors();

        MinecraftServer server = new MinecraftServer();
        Map<String, Integer> loaded = new LinkedHashMap<>();
        loaded.put("recipes", each("data", "recipe", (id, j) -> server.getRecipeManager().add(new RecipeHolder<>(id,
                BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(j.get("type").getAsString())).fromJson(j)))));
        loaded.put("block tags", each("data", "tags/block", (id, j) -> BuiltInRegistries.BLOCK.addToTag(id, strings(j))));
        loaded.put("item tags", each("data", "tags/item", (id, j) -> BuiltInRegistries.ITEM.addToTag(id, strings(j))));
        loaded.put("enchantments", each("data", "enchantment", (id, j) -> Registry.register(BuiltInRegistries.ENCHANTMENT, id,
                new Enchantment(Component.translatable(j.getAsJsonObject("description").get("translate").getAsString()),
                        j.get("supported_items").getAsString(), j.get("max_level").getAsInt()))));
        loaded.put("loot tables", each("data", "loot_table", LootTable::register));
        // Only en_us is read, while the game also loads the selected language over it.
        each("assets", "lang", (id, j) -> { if (id.getPath().equals("en_us")) lang(j); });
        loaded.put("lang keys", Language.getInstance().size());

        ServerLevel level = server.overworld();
        ServerPlayer player = server.getPlayerList().placeNewPlayer(level, UUID.randomUUID());
        Minecraft client = null;
        if (dist.isClient()) {
            client = new Minecraft(server);
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            Map<ModelResourceLocation, BakedModel> models = client.getModelManager().getModels();
            Map<ResourceLocation, BakedModel> standalone = client.getModelManager().getStandaloneModels();
            each("assets", "models", (id, j) -> standalone.put(id, bake(j)));
            // Only the variants form is read, and an array of weighted variants resolves to its
            // first entry with rotations ignored. Minecraft also reads multipart files and picks
            // array entries at random by weight.
            each("assets", "blockstates", (id, j) -> j.getAsJsonObject("variants").entrySet().forEach(v -> {
                JsonElement e = v.getValue();
                JsonObject variant = e.isJsonArray() ? e.getAsJsonArray().get(0).getAsJsonObject() : e.getAsJsonObject();
                models.put(new ModelResourceLocation(id, v.getKey()), standalone.get(ResourceLocation.parse(variant.get("model").getAsString())));
            }));
            standalone.forEach((id, model) -> {
                ResourceLocation item = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath().replaceFirst("^item/", ""));
                if (id.getPath().startsWith("item/") && BuiltInRegistries.ITEM.containsKey(item)) models.put(ModelResourceLocation.inventory(item), model);
            });
            loaded.put("models", models.size());
            modBus.post(new ModelEvent.ModifyBakingResult(models));
            client.level = new ClientLevel(level);
            client.player = new LocalPlayer(client.level, player.getUUID());
        }
        return new Game(modId, mod, subscribers, found.getOrDefault(SCANNED.get(2), List.of()), loaded, server, level, player, client);
    }

    private static List<AnnotationNode> annotations(Path classFile, boolean visible) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classFile)).accept(node, ClassReader.SKIP_CODE);
        List<AnnotationNode> a = visible ? node.visibleAnnotations : node.invisibleAnnotations;
        return a == null ? List.of() : a;
    }

    private interface Reader {
        void read(ResourceLocation id, JsonObject json) throws IOException;
    }

    private static int each(String kind, String folder, Reader reader) throws IOException {
        int n = 0;
        try (Stream<Path> s = Files.walk(root.resolve(kind))) {
            for (Path f : s.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                Path rel = root.resolve(kind).relativize(f);
                String ns = rel.getName(0).toString(), path = rel.subpath(1, rel.getNameCount()).toString().replaceAll("\\.json$", "");
                if (!path.startsWith(folder + "/")) continue;
                reader.read(ResourceLocation.fromNamespaceAndPath(ns, path.substring(folder.length() + 1)), json(f));
                n++;
            }
        }
        return n;
    }

    private static JsonObject json(Path file) throws IOException { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    private static void lang(JsonObject json) {
        Map<String, String> map = new LinkedHashMap<>();
        json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        Language.getInstance().putAll(map);
    }

    /**
     * Each value must be a plain string, but Minecraft's tag files may also list objects with id
     * and required fields.
     */
    private static List<String> strings(JsonObject json) {
        List<String> out = new ArrayList<>();
        json.getAsJsonArray("values").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /**
     * Parents and element geometry are ignored here: each texture other than particle becomes one
     * quad, and a missing particle falls back to the first quad's sprite. Minecraft resolves
     * parent models and builds quads from elements.
     */
    private static BakedModel bake(JsonObject j) {
        List<BakedQuad> quads = new ArrayList<>();
        TextureAtlasSprite particle = null;
        for (Map.Entry<String, JsonElement> t : j.getAsJsonObject("textures").entrySet()) {
            TextureAtlasSprite sprite = new TextureAtlasSprite(new SpriteContents(ResourceLocation.parse(t.getValue().getAsString())));
            if (t.getKey().equals("particle")) particle = sprite; else quads.add(new BakedQuad(sprite));
        }
        return new SimpleBakedModel(List.copyOf(quads), particle == null ? quads.get(0).getSprite() : particle,
                RenderType.byName(j.has("render_type") ? j.get("render_type").getAsString() : "solid"));
    }

    private static String first(String toml, String key) {
        Matcher m = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!m.find()) throw new IllegalStateException("No " + key + " in neoforge.mods.toml");
        return m.group(1);
    }

    public static void main(String[] args) {
        Game g = boot();
        System.out.println("Mod " + g.modId() + " loaded (" + g.mod().getClass().getName() + ") as " + FMLEnvironment.dist);
        print("Blocks", ids(BuiltInRegistries.BLOCK, g.modId()));
        print("Items", ids(BuiltInRegistries.ITEM, g.modId()));
        print("Block entity types", ids(BuiltInRegistries.BLOCK_ENTITY_TYPE, g.modId()));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("Creative tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName().getString()
                    + "\", icon " + tab.getIconItem().getItem());
            print("  entries", tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream().map(s -> s.getItem().toString()).toList());
        }
        print("Effects", ids(BuiltInRegistries.MOB_EFFECT, g.modId()));
        print("Recipe serializers", ids(BuiltInRegistries.RECIPE_SERIALIZER, g.modId()));
        print("Data components", ids(BuiltInRegistries.DATA_COMPONENT_TYPE, g.modId()));
        print("Enchantments", ids(BuiltInRegistries.ENCHANTMENT, g.modId()));
        print("Mixins applied", MixinLauncher.applied());
        print("Subscribers", g.subscribers().stream().map(Class::getSimpleName).toList());
        System.out.println("Loaded: " + g.loaded());
    }

    private static List<String> ids(Registry<?> registry, String modId) {
        return registry.keySet().stream().map(Object::toString).filter(s -> s.startsWith(modId + ":")).toList();
    }

    private static void print(String title, List<String> values) {
        System.out.println(title + " (" + values.size() + "): " + String.join(", ", values));
    }
}
