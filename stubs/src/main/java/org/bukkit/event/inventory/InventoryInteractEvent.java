// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player acting in an open window.
 */
public abstract class InventoryInteractEvent extends CancellableEvent {

    private final Player player;
    private final InventoryView view;

    protected InventoryInteractEvent(Player player, InventoryView view) {
        this.player = player;
        this.view = view;
    }

    public Player getWhoClicked() {
        return this.player;
    }

    public InventoryView getView() {
        return this.view;
    }

    /**
     * The window's top inventory.
     */
    public Inventory getInventory() {
        return this.view.getTopInventory();
    }
}
