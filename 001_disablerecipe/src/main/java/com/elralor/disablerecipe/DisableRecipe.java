/*
 * Bukkit plugin entry point that, on enable, loads and saves config.yml and messages.yml through
 * ConfigManager, sets up the subcommands, builds the shared API and fills its limitation list,
 * then registers the crafting and smelting listeners. The order matters: loadLimitations reads
 * getConfig, which returns ConfigManager's copy of config.yml, so that file must be loaded before
 * the API is built.
 */
package com.elralor.disablerecipe;

import com.elralor.disablerecipe.api.DisableRecipeAPI;
import com.elralor.disablerecipe.commands.CommandManager;
import com.elralor.disablerecipe.core.configuration.ConfigManager;
import com.elralor.disablerecipe.listeners.CraftListener;
import com.elralor.disablerecipe.listeners.SmeltListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableRecipe extends JavaPlugin {

    private CommandManager commandManager;
    private ConfigManager configManager;
    /**
     * Static so commands can reach the API through getAPI without a plugin reference; it stays
     * null until onEnable has run.
     */
    private static DisableRecipeAPI disableRecipeAPI;

    @Override
    public void onEnable() {
        this.configManager = new ConfigManager(this);
        this.configManager.load("config.yml");
        this.configManager.save("config.yml");
        this.configManager.load("messages.yml");
        this.configManager.save("messages.yml");
        this.commandManager = new CommandManager(this);
        this.commandManager.setup();
        disableRecipeAPI = new DisableRecipeAPI(this);
        disableRecipeAPI.loadLimitations();
        Bukkit.getPluginManager().registerEvents(new CraftListener(this), this);
        Bukkit.getPluginManager().registerEvents(new SmeltListener(this), this);
    }

    public static DisableRecipeAPI getAPI() {
        return disableRecipeAPI;
    }

    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    /**
     * Overrides JavaPlugin's own config so every getConfig caller, including JavaPlugin's
     * saveConfig, works on the copy ConfigManager loaded.
     */
    public FileConfiguration getConfig() {
        return ConfigManager.get("config.yml");
    }

    public FileConfiguration getMessages() {
        return ConfigManager.get("messages.yml");
    }
}
