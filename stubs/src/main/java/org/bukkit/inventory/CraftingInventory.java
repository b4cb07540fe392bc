// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * A crafting table's grid, with its result slot.
 */
public class CraftingInventory extends Inventory {

    private ItemStack result;

    public CraftingInventory(ItemStack result) {
        super(InventoryType.WORKBENCH, null);
        this.result = result;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}
