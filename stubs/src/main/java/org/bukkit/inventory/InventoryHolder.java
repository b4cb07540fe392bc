// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

/**
 * What an inventory belongs to: a player or a block.
 */
public interface InventoryHolder {
}
