// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

/**
 * Kinds of inventory.
 */
public enum InventoryType {
    BLAST_FURNACE,
    FURNACE,
    HOPPER,
    PLAYER,
    SMOKER,
    WORKBENCH
}
