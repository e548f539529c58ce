// Stand-in for the game host: the mod loader. Finds the @Mod classes of each mod jar (or class folder), loads their
// @Config files, injects @SidedProxy and @Mod.Instance fields, registers @Mod.EventBusSubscriber classes of the
// same jar and calls the mods' @Mod.EventHandler methods for each lifecycle step.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.network.NetworkCheckHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModLoader {
    private static final Logger LOG = LogManager.getLogger("FML");
    private static volatile String activeModId;

    public static final class ModContainer {
        public final String modId, name, version;
        public final Object instance;

        ModContainer(String modId, String name, String version, Object instance) { this.modId = modId; this.name = name; this.version = version; this.instance = instance; }
    }

    private final Side side;
    private final ClassLoader classLoader;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    /** The id of the mod whose step runs now, or minecraft outside one. */
    public static String activeModId() { return activeModId == null ? "minecraft" : activeModId; }

    public ModLoader(Side side, List<File> sources, File configDir) {
        this.side = side;
        URL[] urls = sources.stream().map(ModLoader::url).toArray(URL[]::new);
        this.classLoader = new URLClassLoader(urls, ModLoader.class.getClassLoader());
        for (File source : sources) construct(source, configDir);
    }

    private static URL url(File f) {
        try {
            return f.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ClassLoader classLoader() { return classLoader; }

    public Map<String, ModContainer> mods() { return mods; }

    /** Each loaded mod's id and version, as a connecting side reports them. */
    public Map<String, String> versions() {
        Map<String, String> versions = new LinkedHashMap<>();
        // Only minecraft is added beside the loaded mods, whereas FML's list also carries its own,
        // Forge's and MCP's entries.
        versions.put("minecraft", "1.12.2");
        mods.values().forEach(m -> versions.put(m.modId, m.version));
        return versions;
    }

    private static List<String> classNames(File source) {
        try {
            if (source.isDirectory()) {
                Path root = source.toPath();
                try (Stream<Path> files = Files.walk(root)) {
                    return files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class"))
                        .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
                }
            }
            try (JarFile jar = new JarFile(source)) {
                return jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void construct(File source, File configDir) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(source)) {
            try {
                classes.add(Class.forName(name, false, classLoader));
            } catch (ClassNotFoundException | LinkageError e) {
                LOG.debug("Skipping class {}: {}", name, e);
            }
        }
        List<String> jarMods = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            // Only serverSideOnly is checked here, whereas FML also skips clientSideOnly mods on a
            // dedicated server.
            if (mod.serverSideOnly() && side == Side.CLIENT) {
                LOG.info("Skipping server-side-only mod {} on the client", mod.modid());
                continue;
            }
            activeModId = mod.modid();
            try {
                for (Class<?> c : classes) {
                    Config config = c.getAnnotation(Config.class);
                    if (config != null && config.modid().equals(mod.modid())) ConfigManager.load(c, configDir);
                }
                java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object instance = ctor.newInstance();
                for (Field f : type.getDeclaredFields()) {
                    SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                    if (proxy != null) set(f, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, classLoader).getDeclaredConstructor().newInstance());
                }
                mods.put(mod.modid(), new ModContainer(mod.modid(), mod.name().isEmpty() ? mod.modid() : mod.name(), mod.version(), instance));
                jarMods.add(mod.modid());
                LOG.info("Loaded mod {} version {} ({}) from {}", mod.modid(), mod.version(), mod.name(), source.getName());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct mod " + mod.modid(), e);
            } finally {
                activeModId = null;
            }
        }
        for (Class<?> type : classes)
            for (Field f : type.getDeclaredFields()) {
                Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
                if (inst != null && mods.containsKey(inst.value())) set(f, mods.get(inst.value()).instance);
            }
        if (jarMods.isEmpty()) return;
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(side)) continue;
            if (!sub.modid().isEmpty() && !mods.containsKey(sub.modid())) continue;
            MinecraftForge.EVENT_BUS.register(type);
        }
    }

    private static void set(Field f, Object value) {
        try {
            f.setAccessible(true);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : value, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls every mod's handlers for this lifecycle event, in load order. */
    public void lifecycle(Object event) {
        LOG.info("{} for {}", event.getClass().getSimpleName(), String.join(", ", mods.keySet()));
        for (ModContainer mod : mods.values()) {
            activeModId = mod.modId;
            try {
                for (Method m : mod.instance.getClass().getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
                    m.setAccessible(true);
                    call(m, mod.instance, event);
                }
            } finally {
                activeModId = null;
            }
        }
    }

    /** Calls a handler method, letting what the handler itself throws pass on unwrapped. */
    public static Object call(Method method, Object owner, Object... args) {
        try {
            return method.invoke(owner, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Asks each mod's @NetworkCheckHandler whether it accepts a remote side with these mod versions; null when all accept, else the refusing mod. */
    public String checkRemote(Map<String, String> remoteVersions, Side remoteSide) {
        // Mods without a @NetworkCheckHandler accept any remote here. FML's default check instead
        // wants the mod present on the other side with an accepted version, unless the mod allows
        // any.
        for (ModContainer mod : mods.values())
            for (Method m : mod.instance.getClass().getDeclaredMethods()) {
                if (!m.isAnnotationPresent(NetworkCheckHandler.class)) continue;
                try {
                    m.setAccessible(true);
                    if (!(Boolean) m.invoke(mod.instance, remoteVersions, remoteSide)) return mod.modId;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        return null;
    }
}
