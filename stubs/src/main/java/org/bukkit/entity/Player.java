// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player with a name, a location, a set of permissions and an inventory. Messages to the player
 * are printed as "[name] text".
 */
public class Player implements CommandSender {

    private final String name;
    private final Location location;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location, Set<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public Location getLocation() {
        return this.location;
    }

    @Override
    public boolean hasPermission(String permission) {
        return this.permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + this.name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }
}
