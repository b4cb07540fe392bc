// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/**
 * A player's own inventory: the nine hotbar slots, the first of them held in the main hand, and
 * the off hand. An empty hand holds air; an empty slot holds nothing.
 */
public class PlayerInventory extends Inventory {

    private final ItemStack[] hotbar = new ItemStack[9];
    private ItemStack offHand = new ItemStack(Material.AIR);

    public PlayerInventory() {
        super(InventoryType.PLAYER, null);
    }

    /**
     * The stack in hotbar slot 0-8, or null when the slot is empty.
     */
    public ItemStack getItem(int slot) {
        return this.hotbar[slot] == null || this.hotbar[slot].getType() == Material.AIR ? null : this.hotbar[slot];
    }

    public ItemStack getItemInMainHand() {
        return this.hotbar[0] == null ? new ItemStack(Material.AIR) : this.hotbar[0];
    }

    public void setItemInMainHand(ItemStack item) {
        this.hotbar[0] = item;
    }

    public ItemStack getItemInOffHand() {
        return this.offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        this.offHand = item;
    }
}
