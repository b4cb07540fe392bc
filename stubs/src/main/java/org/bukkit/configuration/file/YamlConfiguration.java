// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from YAML with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    /**
     * Reads the file; a missing or unreadable file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (IOException | RuntimeException e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public void load(Reader reader) {
        Object root = new Yaml().load(reader);
        this.values = root instanceof Map ? toSection((Map<?, ?>) root) : new LinkedHashMap<>();
    }

    /**
     * Copies a parsed map with every key as text, so that a key such as 123 reads as "123".
     */
    private static Map<String, Object> toSection(Map<?, ?> map) {
        Map<String, Object> section = new LinkedHashMap<>();
        map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? toSection((Map<?, ?>) value) : value));
        return section;
    }
}
