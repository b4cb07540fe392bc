package com.elralor.disablerecipe.commands;

import com.elralor.disablerecipe.DisableRecipe;

import org.bukkit.command.CommandSender;

/**
 * Base of the /disablerecipe subcommands. CommandManager picks one by its name or an alias.
 */
public abstract class SubManager {

    /**
     * The plugin itself is handed to onCommand on each call.
     */
    public SubManager(DisableRecipe plugin) {
    }

    /**
     * Runs the subcommand. args holds every argument, the subcommand's own name first.
     */
    public abstract void onCommand(CommandSender sender, String[] args, DisableRecipe plugin);

    public abstract String name();

    public abstract String info();

    public abstract String[] aliases();
}
