// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One server in a folder, with its worlds, plugin manager, commands and console. Creating it makes
 * it the server that {@link Bukkit} hands out.
 */
public class Server {

    private final File folder;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    public Server(File folder, String... worldNames) {
        this.folder = folder;
        for (String name : worldNames) this.worlds.put(name, new World(name));
        Bukkit.setServer(this);
    }

    public String getVersion() {
        return "stand-in (MC: 1.20.4)";
    }

    public World getWorld(String name) {
        return this.worlds.get(name);
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this.console;
    }

    public PluginCommand getPluginCommand(String name) {
        return this.commands.get(name.toLowerCase());
    }

    /**
     * Reads plugin.yml from the classpath, registers its commands, creates its main class with its
     * name and data folder (plugins/&lt;name&gt;) and enables it.
     */
    public JavaPlugin loadPlugin() throws Exception {
        YamlConfiguration description = new YamlConfiguration();
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) throw new IllegalStateException("no plugin.yml on the classpath");
            description.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        String name = description.getString("name");
        ConfigurationSection declared = description.getConfigurationSection("commands");
        if (declared != null) {
            for (String command : declared.getKeys(false)) this.commands.put(command.toLowerCase(), new PluginCommand(command));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(this.folder, "plugins/" + name));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs a command line such as "disablerecipe reload" for the sender. Returns false when no
     * command has that name.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
