// Stand-in for the game host: reads and writes @Config classes as config/NAME.cfg files. A config screen's edit
// changes the stored value only; sync copies the stored values into the fields and saves the file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.logging.log4j.LogManager;

public class ConfigManager {
    private static final class Entry {
        final Field field;
        final String category, key, path;
        String value;

        Entry(Field field, String category, String key, String path) { this.field = field; this.category = category; this.key = key; this.path = path; }
    }

    private static final class ConfigFile {
        final String modid;
        final File file;
        final List<Entry> entries = new ArrayList<>();

        ConfigFile(String modid, File file) { this.modid = modid; this.file = file; }
    }

    /** Field values as the code first gave them, so every game starts from the code's defaults. */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();
    private static final List<ConfigFile> FILES = new ArrayList<>();

    public static synchronized void reset() { FILES.clear(); }

    /** Loads the class from its file in configDir, writing the file with defaults when it is missing. */
    public static synchronized void load(Class<?> type, File configDir) {
        // Forge's load takes a modid and a type and finds the annotated classes itself; this one
        // is handed the class and the folder.
        Config config = type.getAnnotation(Config.class);
        String name = config.name().isEmpty() ? config.modid() : config.name();
        ConfigFile cfg = new ConfigFile(config.modid(), new File(configDir, name + ".cfg"));
        collect(cfg, type, config.category(), "");
        Map<String, String> stored = cfg.file.exists() ? read(cfg.file) : new HashMap<>();
        for (Entry e : cfg.entries) {
            Object def = DEFAULTS.computeIfAbsent(e.field, ConfigManager::get);
            e.value = stored.getOrDefault(e.category + "/" + e.key, text(def));
            apply(e);
        }
        FILES.add(cfg);
        write(cfg);
    }

    private static void collect(ConfigFile cfg, Class<?> type, String category, String prefix) {
        for (Field f : type.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) || !Modifier.isPublic(mod) || f.isSynthetic() || f.isAnnotationPresent(Config.Ignore.class)) continue;
            Class<?> t = f.getType();
            // Only primitives, String and String[] become entries, and every other field type is
            // walked as a subcategory, while Forge also stores enums, wrapper types, other arrays
            // and maps as values.
            if (t.isPrimitive() || t == String.class || t == String[].class) {
                Config.Name n = f.getAnnotation(Config.Name.class);
                cfg.entries.add(new Entry(f, category, n != null ? n.value() : f.getName(), prefix + f.getName()));
            } else {
                collect(cfg, t, category + "." + f.getName(), prefix + f.getName() + ".");
            }
        }
    }

    private static Object get(Field f) {
        try {
            Object v = f.get(null);
            return v instanceof String[] ? ((String[]) v).clone() : v;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(Object v) { return v instanceof String[] ? String.join("\n", (String[]) v) : String.valueOf(v); }

    /** Puts an entry's stored value into its field; a value that does not parse leaves the field alone. */
    private static void apply(Entry e) {
        Class<?> t = e.field.getType();
        try {
            Object v = t == boolean.class ? Boolean.parseBoolean(e.value.trim()) : t == int.class ? Integer.parseInt(e.value.trim())
                : t == float.class ? Float.parseFloat(e.value.trim()) : t == double.class ? Double.parseDouble(e.value.trim())
                : t == String[].class ? (e.value.isEmpty() ? new String[0] : e.value.split("\n")) : e.value;
            e.field.set(null, v);
        } catch (NumberFormatException ex) {
            LogManager.getLogger("FML").warn("Config {}: {} is not a valid value for {}", e.category, e.value, e.key);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static char typeChar(Class<?> t) {
        return t == boolean.class ? 'B' : t == int.class ? 'I' : t == float.class || t == double.class ? 'D' : 'S';
    }

    private static String quote(String key) { return key.matches("[A-Za-z0-9_.-]+") ? key : "\"" + key + "\""; }

    private static void write(ConfigFile cfg) {
        Map<String, List<Entry>> byCategory = new LinkedHashMap<>();
        for (Entry e : cfg.entries) byCategory.computeIfAbsent(e.category, c -> new ArrayList<>()).add(e);
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        List<String> open = new ArrayList<>();
        for (Map.Entry<String, List<Entry>> cat : byCategory.entrySet()) {
            List<String> parts = Arrays.asList(cat.getKey().split("\\."));
            int common = 0;
            while (common < open.size() && common < parts.size() && open.get(common).equals(parts.get(common))) common++;
            while (open.size() > common) { open.remove(open.size() - 1); out.append(indent(open.size())).append("}\n\n"); }
            for (int i = common; i < parts.size(); i++) { out.append(indent(i)).append(quote(parts.get(i))).append(" {\n"); open.add(parts.get(i)); }
            String pad = indent(open.size());
            for (Entry e : cat.getValue()) {
                Config.Comment c = e.field.getAnnotation(Config.Comment.class);
                // Only the comment lines go out; Forge's files also add each property's range and
                // default to its comment.
                if (c != null) for (String line : c.value()) out.append(pad).append("# ").append(line).append('\n');
                out.append(pad).append(typeChar(e.field.getType())).append(':').append(quote(e.key));
                if (e.field.getType() == String[].class) {
                    out.append(" <\n");
                    if (!e.value.isEmpty()) for (String v : e.value.split("\n")) out.append(pad).append("    ").append(v).append('\n');
                    out.append(pad).append(" >\n\n");
                } else {
                    out.append('=').append(e.value).append("\n\n");
                }
            }
        }
        while (!open.isEmpty()) { open.remove(open.size() - 1); out.append(indent(open.size())).append("}\n\n"); }
        try {
            cfg.file.getParentFile().mkdirs();
            Files.write(cfg.file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String indent(int depth) { return String.join("", java.util.Collections.nCopies(depth, "    ")); }

    /** Stored values keyed "category.path/key". */
    private static Map<String, String> read(File file) {
        Map<String, String> values = new HashMap<>();
        Deque<String> categories = new ArrayDeque<>();
        String arrayKey = null;
        StringBuilder array = null;
        try {
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (array != null) {
                    if (line.equals(">")) { values.put(arrayKey, array.toString()); array = null; }
                    else if (!line.isEmpty()) array.append(array.length() > 0 ? "\n" : "").append(line);
                    continue;
                }
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) { categories.addLast(unquote(line.substring(0, line.length() - 1).trim())); continue; }
                if (line.equals("}")) { categories.pollLast(); continue; }
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String prefix = String.join(".", categories) + "/";
                if (line.endsWith("<")) {
                    arrayKey = prefix + unquote(line.substring(colon + 1, line.length() - 1).trim());
                    array = new StringBuilder();
                    continue;
                }
                int eq = line.indexOf('=', line.charAt(colon + 1) == '"' ? line.indexOf('"', colon + 2) : colon);
                if (eq < 0) continue;
                values.put(prefix + unquote(line.substring(colon + 1, eq).trim()), line.substring(eq + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }

    private static String unquote(String s) { return s.startsWith("\"") && s.endsWith("\"") && s.length() > 1 ? s.substring(1, s.length() - 1) : s; }

    /** A config screen's edit of the field at path (its category field first, e.g. katana.pkdmg); false when unknown. */
    public static synchronized boolean edit(String modid, String path, String value) {
        for (ConfigFile cfg : FILES)
            for (Entry e : cfg.entries)
                if (cfg.modid.equals(modid) && e.path.equals(path)) {
                    e.value = e.field.getType() == String[].class ? value.replace(",", "\n") : value;
                    return true;
                }
        return false;
    }

    /** Copies the stored values of the mod's configs into their fields and saves their files. */
    public static synchronized void sync(String modid, Config.Type type) {
        // The type argument is not read; Forge picks configs by modid and type, which comes to the
        // same here since INSTANCE is the only type.
        for (ConfigFile cfg : FILES) {
            if (!cfg.modid.equals(modid)) continue;
            for (Entry e : cfg.entries) apply(e);
            write(cfg);
        }
    }
}
