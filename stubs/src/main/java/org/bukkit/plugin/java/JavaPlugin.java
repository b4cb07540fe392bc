// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Base of a plugin's main class. The server's loader gives it its name and data folder.
 */
public abstract class JavaPlugin {

    private String name;
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Called by the server's loader before onEnable.
     */
    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public String getName() {
        return this.name;
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    /**
     * Copies a file bundled in the plugin's jar into the data folder. An existing file is kept
     * unless replace is true.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File target = new File(this.dataFolder, resourcePath);
        if (target.exists() && !replace) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) throw new IllegalArgumentException("The resource " + resourcePath + " is not in the plugin");
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + target, e);
        }
    }

    public FileConfiguration getConfig() {
        if (this.config == null) this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
        return this.config;
    }

    /**
     * Writes what getConfig() returns to config.yml in the data folder.
     */
    public void saveConfig() {
        try {
            getConfig().save(new File(this.dataFolder, "config.yml"));
        } catch (IOException e) {
            System.out.println("Cannot save config.yml of " + this.name + ": " + e);
        }
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
