// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * An inventory of a type, belonging to a holder. Its slots are left out: nothing reads them.
 */
public class Inventory {

    private final InventoryType type;
    private final InventoryHolder holder;

    public Inventory(InventoryType type, InventoryHolder holder) {
        this.type = type;
        this.holder = holder;
    }

    public InventoryType getType() {
        return this.type;
    }

    public InventoryHolder getHolder() {
        return this.holder;
    }
}
