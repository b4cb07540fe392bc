package com.elralor.disablerecipe.commands;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.commands.commands.AddItemCMD;
import com.elralor.disablerecipe.commands.commands.HelpCMD;
import com.elralor.disablerecipe.commands.commands.ReloadCMD;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /disablerecipe. It hands the command to the subcommand named by the first argument.
 */
public class CommandManager implements CommandExecutor {

    private final DisableRecipe plugin;
    private final List<SubManager> commands = new ArrayList<>();

    public CommandManager(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        this.plugin.getCommand("disablerecipe").setExecutor(this);
        this.commands.add(new HelpCMD(this.plugin));
        this.commands.add(new ReloadCMD(this.plugin));
        this.commands.add(new AddItemCMD(this.plugin));
    }

    /**
     * The first argument matches a subcommand's name or one of its aliases, ignoring case. A bare
     * command or an unknown name sends the generic error.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            for (SubManager sub : this.commands) {
                if (sub.name().equalsIgnoreCase(args[0]) || containsIgnoreCase(sub.aliases(), args[0])) {
                    sub.onCommand(sender, args, this.plugin);
                    return true;
                }
            }
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("commands.error")));
        return true;
    }

    private static boolean containsIgnoreCase(String[] aliases, String name) {
        for (String alias : aliases) {
            if (alias.equalsIgnoreCase(name)) return true;
        }
        return false;
    }
}
