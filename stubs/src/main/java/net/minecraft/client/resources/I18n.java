// Stand-in for the game host: translation through the loaded mods' en_us lang files.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * Values are stored as written, whereas the game rewrites %d and %f specifiers to %s, so here a %d
 * given a string argument yields the format error text.
 */
public class I18n {
    private static final Map<String, String> TABLE = new HashMap<>();

    /** Reads every assets/NAMESPACE/lang/en_us.lang the loader can see. */
    public static synchronized void load(ClassLoader loader, Iterable<String> namespaces) {
        TABLE.clear();
        for (String ns : namespaces) {
            try {
                Enumeration<URL> files = loader.getResources("assets/" + ns + "/lang/en_us.lang");
                while (files.hasMoreElements()) {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                        for (String line; (line = in.readLine()) != null; ) {
                            int eq = line.indexOf('=');
                            if (eq > 0 && !line.startsWith("#")) TABLE.put(line.substring(0, eq), line.substring(eq + 1));
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public static synchronized boolean func_188566_a(String key) { return TABLE.containsKey(key); }

    /** The translation of key with args filled in; an unknown key reads as itself. */
    public static synchronized String func_135052_a(String key, Object... args) {
        String text = TABLE.getOrDefault(key, key);
        if (args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }
}
