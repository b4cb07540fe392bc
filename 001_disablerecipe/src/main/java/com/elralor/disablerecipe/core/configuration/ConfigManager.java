package com.elralor.disablerecipe.core.configuration;

import com.elralor.disablerecipe.DisableRecipe;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the plugin's YAML files, by file name, as they were last read from the data folder.
 */
public class ConfigManager {

    private static final Map<String, FileConfiguration> configs = new HashMap<>();
    private final DisableRecipe plugin;

    public ConfigManager(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    /**
     * Copies the bundled file into the data folder when it is not there yet, then reads it.
     */
    public void load(String name) {
        if (!file(name).exists()) this.plugin.saveResource(name, false);
        reload(name);
    }

    public void save(String name) {
        try {
            configs.get(name).save(file(name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reload(String name) {
        configs.put(name, YamlConfiguration.loadConfiguration(file(name)));
    }

    public static FileConfiguration get(String name) {
        return configs.get(name);
    }

    private File file(String name) {
        return new File(this.plugin.getDataFolder(), name);
    }
}
