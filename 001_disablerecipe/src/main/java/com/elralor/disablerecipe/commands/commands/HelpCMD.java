/*
 * Subcommand that prints each line of the commands.help list from messages.yml, with & colour
 * codes translated. The argument count is checked before permission, and there is no player check,
 * so the console can use it too.
 */
package com.elralor.disablerecipe.commands.commands;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.commands.SubManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HelpCMD extends SubManager {

    public HelpCMD(DisableRecipe plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, DisableRecipe plugin) {
        // Only the bare subcommand is accepted; any extra argument gives the generic error.
        if (args.length != 1) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.error")));
            return;
        }
        if (!sender.hasPermission("disablerecipe.cmd.help") && !sender.hasPermission("disablerecipe.*")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
            return;
        }
        // Bukkit's getStringList returns an empty list for a missing key, so nothing is printed in
        // that case.
        for (String str : plugin.getMessages().getStringList("commands.help")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', str));
        }

    }

    @Override
    public String name() {
        return "help";
    }

    @Override
    public String info() {
        return "Shows this help message";
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
