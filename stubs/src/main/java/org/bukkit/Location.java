// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit;

/**
 * A place in a world. Coordinates are left out: nothing reads them.
 */
public class Location {

    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return this.world;
    }
}
