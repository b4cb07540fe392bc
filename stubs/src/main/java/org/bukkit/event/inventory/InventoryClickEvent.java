// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicks a slot of an open window, holding the cursor stack.
 */
public class InventoryClickEvent extends InventoryInteractEvent {

    private final Inventory clickedInventory;
    private final boolean shiftClick;
    private final ItemStack currentItem;
    private final ItemStack cursor;

    public InventoryClickEvent(Player player, InventoryView view, Inventory clickedInventory, boolean shiftClick, ItemStack currentItem, ItemStack cursor) {
        super(player, view);
        this.clickedInventory = clickedInventory;
        this.shiftClick = shiftClick;
        this.currentItem = currentItem;
        this.cursor = cursor;
    }

    public Inventory getClickedInventory() {
        return this.clickedInventory;
    }

    public boolean isShiftClick() {
        return this.shiftClick;
    }

    /**
     * The stack in the clicked slot.
     */
    public ItemStack getCurrentItem() {
        return this.currentItem;
    }

    public ItemStack getCursor() {
        return this.cursor;
    }
}
