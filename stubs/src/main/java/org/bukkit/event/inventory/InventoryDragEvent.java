// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player drags the cursor stack over slots of an open window.
 */
public class InventoryDragEvent extends InventoryInteractEvent {

    private final Set<Integer> rawSlots;
    private final ItemStack cursor;
    private final ItemStack oldCursor;

    public InventoryDragEvent(Player player, InventoryView view, Set<Integer> rawSlots, ItemStack cursor, ItemStack oldCursor) {
        super(player, view);
        this.rawSlots = rawSlots;
        this.cursor = cursor;
        this.oldCursor = oldCursor;
    }

    public Set<Integer> getRawSlots() {
        return this.rawSlots;
    }

    /**
     * What is left on the cursor after the drag, or null when nothing is.
     */
    public ItemStack getCursor() {
        return this.cursor;
    }

    /**
     * The cursor stack before the drag.
     */
    public ItemStack getOldCursor() {
        return this.oldCursor;
    }
}
