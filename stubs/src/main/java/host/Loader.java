// The host: loads the mod as Forge would: finds the @Mod class named in mods.toml, constructs it, joins every
// @Mod.EventBusSubscriber class to its bus and fires the loading events the mod listens for.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.Tags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

final class Loader {
	static String modId;
	static final List<Class<?>> modClasses = new ArrayList<>();
	static final List<KeyMapping> keyMappings = new ArrayList<>();
	static final List<String> clientRegistered = new ArrayList<>();

	private Loader() {
	}

	static void load() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path: no mod to load");
		String text = read(toml.openStream());
		// Only the first modId in the file is taken, unlike Forge, which loads each [[mods]] entry
		// that mods.toml lists.
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
		if (!id.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = id.group(1);
		loadLanguage(loader);
		for (String name : classNames(toml))
			modClasses.add(Class.forName(name, false, loader));
		for (Class<?> vanilla : List.of(ForgeRegistries.class, Blocks.class, Items.class, MobEffects.class, EntityType.class, SoundEvents.class))
			Class.forName(vanilla.getName());
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : modClasses) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				c.getConstructor().newInstance();
		}
		for (Class<?> c : modClasses) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null)
				continue;
			Class.forName(c.getName(), true, loader);
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistry.all()))
			modBus.post(new RegisterEvent(registry));
		loadTags(toml);
		for (Event event : List.of(new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent()))
			modBus.post(event);
		RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
		modBus.post(keys);
		keyMappings.addAll(keys.mappings());
		keyMappings.forEach(k -> clientRegistered.add("key " + k.getName()));
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		modBus.post(layers);
		layers.layers().keySet().forEach(l -> clientRegistered.add("layer " + l));
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		renderers.renderers().keySet().forEach(t -> clientRegistered.add("renderer " + ForgeRegistries.ENTITY_TYPES.getKey(t)));
		modBus.post(new ParticleFactoryRegisterEvent());
		Minecraft.m_91087_().f_91061_.providersForHost().forEach(p -> clientRegistered.add("particle provider " + ForgeRegistries.PARTICLE_TYPES.getKey(p)));
		MenuScreens.typesForHost().forEach(t -> clientRegistered.add("screen " + ForgeRegistries.MENU_TYPES.getKey(t)));
	}

	/** The mod's data/NAMESPACE/tags/blocks|items/NAME.json, as the game loads them. */
	private static void loadTags(URL toml) throws IOException, URISyntaxException {
		Path root = root(toml).resolve("data");
		if (!Files.isDirectory(root))
			return;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
				String[] parts = root.relativize(file).toString().replace('\\', '/').split("/", 4);
				if (parts.length < 4 || !parts[1].equals("tags"))
					continue;
				String name = parts[3].substring(0, parts[3].length() - ".json".length());
				String[] kindAndPath = name.split("/", 2);
				JsonObject json = new Gson().fromJson(Files.readString(file), JsonObject.class);
				List<String> values = new ArrayList<>();
				// An entry written as an object keeps only its id. Its required flag and the
				// file's replace field are ignored here, whereas the game skips a missing optional
				// entry and honours replace.
				json.getAsJsonArray("values").forEach(v -> values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString()));
				Tags.load(parts[2], new ResourceLocation(parts[0], name), values);
			}
		}
	}

	private static void loadLanguage(ClassLoader loader) throws IOException {
		// Only en_us is loaded, whatever language is selected, while the game loads the selected
		// language over en_us.
		URL lang = loader.getResource("assets/" + modId + "/lang/en_us.json");
		if (lang != null)
			Language.getInstance().load(new Gson().fromJson(read(lang.openStream()), new TypeToken<Map<String, String>>() {
			}.getType()));
	}

	private static String read(InputStream in) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[8192];
			for (int n; (n = reader.read(buf)) > 0;)
				sb.append(buf, 0, n);
			return sb.toString();
		}
	}

	/** The folder or jar that holds the mod's mods.toml. */
	private static Path root(URL toml) throws IOException, URISyntaxException {
		if (toml.toString().startsWith("jar:")) {
			try {
				return java.nio.file.FileSystems.newFileSystem(toml.toURI(), Collections.emptyMap()).getPath("/");
			} catch (java.nio.file.FileSystemAlreadyExistsException e) {
				return java.nio.file.FileSystems.getFileSystem(toml.toURI()).getPath("/");
			}
		}
		return Paths.get(toml.toURI()).getParent().getParent();
	}

	/** Every class in the folder or jar that holds the mod's mods.toml. */
	private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
		Path root = root(toml);
		List<String> names = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			files.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().equals("module-info.class")).sorted().forEach(p -> {
				String rel = root.relativize(p).toString().replace('\\', '/');
				names.add(rel.substring(0, rel.length() - ".class".length()).replace('/', '.'));
			});
		}
		return names;
	}
}
