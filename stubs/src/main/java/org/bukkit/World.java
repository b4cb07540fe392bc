// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit;

/**
 * A world known by its name.
 */
public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
