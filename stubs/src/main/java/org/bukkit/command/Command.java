// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.command;

/**
 * A command known to the server by its name.
 */
public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
