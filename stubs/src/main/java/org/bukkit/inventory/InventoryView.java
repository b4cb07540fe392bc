// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.inventory;

/**
 * An open window: the inventory on top (a furnace, say) and the player's own below it.
 */
public class InventoryView {

    private final Inventory top;
    private final Inventory bottom;

    public InventoryView(Inventory top, Inventory bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public Inventory getTopInventory() {
        return this.top;
    }

    public Inventory getBottomInventory() {
        return this.bottom;
    }
}
