// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player acting in an open window.
 */
public abstract class InventoryInteractEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final InventoryView view;
    private boolean cancelled;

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

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
