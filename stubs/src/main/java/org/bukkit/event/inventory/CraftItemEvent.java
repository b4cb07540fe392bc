// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player takes the result out of a crafting grid.
 */
public class CraftItemEvent extends InventoryInteractEvent {

    public CraftItemEvent(Player player, InventoryView view) {
        super(player, view);
    }

    @Override
    public CraftingInventory getInventory() {
        return (CraftingInventory) super.getInventory();
    }
}
