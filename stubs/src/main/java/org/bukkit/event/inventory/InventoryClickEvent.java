// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicks a slot of an open window, holding the cursor stack, or presses a number key over
 * it to swap in that hotbar slot's stack.
 */
public class InventoryClickEvent extends InventoryInteractEvent {

    private final Inventory clickedInventory;
    private final boolean shiftClick;
    private final ItemStack currentItem;
    private final ItemStack cursor;
    private final int hotbarButton;

    public InventoryClickEvent(Player player, InventoryView view, Inventory clickedInventory, boolean shiftClick, ItemStack currentItem, ItemStack cursor, int hotbarButton) {
        super(player, view);
        this.clickedInventory = clickedInventory;
        this.shiftClick = shiftClick;
        this.currentItem = currentItem;
        this.cursor = cursor;
        this.hotbarButton = hotbarButton;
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

    /**
     * The hotbar slot (0-8) of the number key pressed, or -1 for a mouse click.
     */
    public int getHotbarButton() {
        return this.hotbarButton;
    }
}
