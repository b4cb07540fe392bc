/*
 * Stops players from crafting items listed in the config for the world they stand in. On each
 * craft, the result is compared with every configured item for that world. A match is cancelled
 * unless the player holds the item's bypass permission or disablerecipe.*. A cancelled craft fires
 * a CraftingCancelEvent, clears the result slot and messages the player. The config is read again
 * on every event, so edits take effect without rebuilding any cache.
 */
package com.elralor.disablerecipe.listeners;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.api.events.CraftingCancelEvent;
import com.mww.disablerecipe.core.compatibility.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftListener implements Listener {

    private final DisableRecipe plugin;

    public CraftListener(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCraftItem(CraftItemEvent event) {
        Player player = (Player) event.getWhoClicked();

        // With the crafting check switched off through the API, every craft goes through
        // untouched.
        if(!plugin.getAPI().isCraftingEnabled()) {
            return;
        }
        // An empty or air result has nothing to compare, so no config lookup is done.
        if(event.getInventory().getResult() == null || event.getInventory().getResult().getType() == XMaterial.AIR.parseMaterial()) {
            return;
        }

        // World keys are compared with the player's world name ignoring case, so a key "World"
        // matches a world named "world". Only the matching key's items are searched.
        plugin.getConfig().getConfigurationSection("crafting.worlds").getKeys(false).forEach(world -> {
            if (world.isEmpty()) return;
            if (world.equalsIgnoreCase(player.getLocation().getWorld().getName()))
                plugin.getConfig().getConfigurationSection("crafting.worlds." + world).getKeys(false).forEach(item -> {
                    // Entries without a material are skipped. Item keys are passed to
                    // Integer.parseInt, so they must be whole numbers such as "1" or "2" to reach
                    // the API lookup.
                    if (plugin.getConfig().contains("crafting.worlds." + world + "." + item + ".material"))
                        if (XMaterial.matchXMaterial(plugin.getAPI().getCraftingItem(Bukkit.getWorld(world), Integer.parseInt(item))).isSimilar(event.getInventory().getResult())) {
                            // Players holding the item's bypass permission may still craft it
                            if (plugin.getConfig().contains("crafting.worlds." + world + "." + item + ".bypass-permission"))
                                if(player.hasPermission(plugin.getAPI().getCraftingPermission(Bukkit.getWorld(world), Integer.parseInt(item))))
                                    return;
                            // The bypass return above leaves only this item's lambda, so the
                            // remaining entries are still checked. The wildcard permission exempts
                            // the player from every entry.
                            if (!player.hasPermission("disablerecipe.*")) {
                                event.setCancelled(true);
                                // The custom event is fired after cancelling, so its listeners get
                                // the player, the configured material and the world of a craft
                                // already blocked.
                                Bukkit.getServer().getPluginManager().callEvent(new CraftingCancelEvent(player, XMaterial.matchXMaterial(plugin.getAPI().getCraftingItem(Bukkit.getWorld(world), Integer.parseInt(item))).parseMaterial(), Bukkit.getWorld(world)));
                                // The result is cleared as well as the event being cancelled, so
                                // the matching item no longer shows in the result slot.
                                event.getInventory().setResult(XMaterial.AIR.parseItem());
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("crafting.cannot-craft")));
                            }
                        }
                });
        });
    }
}
