// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

/**
 * A placed block that holds an inventory, such as a furnace.
 */
public class BlockState implements InventoryHolder {

    private final Location location;

    public BlockState(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location;
    }
}
