// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.block;

/**
 * How a player interacts.
 */
public enum Action {
    RIGHT_CLICK_BLOCK
}
