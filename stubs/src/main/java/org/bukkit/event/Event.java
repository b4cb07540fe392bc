// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event;

/**
 * Something that happens on the server and is handed to the listeners.
 */
public abstract class Event {

    public abstract HandlerList getHandlers();
}
