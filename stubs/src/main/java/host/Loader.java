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
import com.google.gson.reflect.TypeToken;
import net.minecraft.locale.Language;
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

	private Loader() {
	}

	static void load() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path: no mod to load");
		String text = read(toml.openStream());
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
		if (!id.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = id.group(1);
		loadLanguage(loader);
		for (String name : classNames(toml))
			modClasses.add(Class.forName(name, false, loader));
		Class.forName(ForgeRegistries.class.getName());
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : modClasses) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				c.getConstructor().newInstance();
		}
		for (Class<?> c : modClasses) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null)
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistry.all()))
			modBus.post(new RegisterEvent(registry));
		for (Event event : List.of(new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent()))
			modBus.post(event);
	}

	private static void loadLanguage(ClassLoader loader) throws IOException {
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

	/** Every class in the folder or jar that holds the mod's mods.toml. */
	private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
		String url = toml.toString();
		Path root;
		if (url.startsWith("jar:")) {
			var fs = java.nio.file.FileSystems.newFileSystem(toml.toURI(), Collections.emptyMap());
			root = fs.getPath("/");
		} else {
			root = Paths.get(toml.toURI()).getParent().getParent();
		}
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
