/*
 * Subcommand that rereads config.yml and messages.yml and rebuilds the in-memory limitation list,
 * so edits and entries added with additem take effect. It needs exactly one argument and either
 * the reload node or the plugin-wide wildcard.
 */
package com.elralor.disablerecipe.commands.commands;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.commands.SubManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCMD extends SubManager {

    public ReloadCMD(DisableRecipe plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, DisableRecipe plugin) {
        if (args.length != 1) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.error")));
            return;
        }
        if (!sender.hasPermission("disablerecipe.cmd.reload") && !sender.hasPermission("disablerecipe.*")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
            return;
        }
        // The success text is taken from messages.yml before it is reloaded, so an edited message
        // first appears on the next reload.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.reload.success")));
        plugin.getConfigManager().reload("config.yml");
        plugin.getConfigManager().reload("messages.yml");
        // Runs after config.yml is reloaded so that loadLimitations, which clears the list first,
        // rebuilds it from the new contents.
        DisableRecipe.getAPI().loadLimitations();
    }

    @Override
    public String name() {
        return "reload";
    }

    @Override
    public String info() {
        return "Reload the plugin's files";
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
