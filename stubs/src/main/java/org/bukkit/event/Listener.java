// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods handle events.
 */
public interface Listener {
}
