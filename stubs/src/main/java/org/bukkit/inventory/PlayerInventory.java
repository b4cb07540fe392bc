// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/**
 * A player's own inventory, with the items in the main and off hands. An empty hand holds air.
 */
public class PlayerInventory extends Inventory {

    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack offHand = new ItemStack(Material.AIR);

    public PlayerInventory() {
        super(InventoryType.PLAYER, null);
    }

    public ItemStack getItemInMainHand() {
        return this.mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        this.mainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return this.offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        this.offHand = item;
    }
}
