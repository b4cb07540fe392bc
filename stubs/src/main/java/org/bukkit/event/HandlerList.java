// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event;

/**
 * The handlers of one event class. Here the plugin manager holds them, so this only names the list.
 */
public class HandlerList {
}
