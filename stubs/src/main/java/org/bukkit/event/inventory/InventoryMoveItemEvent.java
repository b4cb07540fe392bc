// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A block, such as a hopper, moves a stack from one inventory into another.
 */
public class InventoryMoveItemEvent extends CancellableEvent {

    private final Inventory source;
    private final ItemStack item;
    private final Inventory destination;

    public InventoryMoveItemEvent(Inventory source, ItemStack item, Inventory destination) {
        this.source = source;
        this.item = item;
        this.destination = destination;
    }

    public Inventory getSource() {
        return this.source;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public Inventory getDestination() {
        return this.destination;
    }
}
