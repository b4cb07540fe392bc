/*
 * Keeps items listed in the config out of furnaces, blast furnaces and smokers in the worlds named
 * under smelting.worlds. Player clicks are checked in two ways. A shift-click from the player's
 * own inventory is judged by the clicked stack. A click inside the furnace is judged by the cursor
 * stack or the stack on the pressed hotbar key. A blocked click is cancelled, fires a
 * SmeltingCancelEvent and messages the player. Hopper transfers into these blocks are cancelled
 * silently, and this listener checks no bypass permission.
 */
package com.elralor.disablerecipe.listeners;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.api.events.SmeltingCancelEvent;
import com.mww.disablerecipe.core.compatibility.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;

public class SmeltListener implements Listener {

    private final DisableRecipe plugin;

    public SmeltListener(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        // A disabled smelting check lets every click through.
        if(!plugin.getAPI().isSmeltingEnabled()) {
            return;
        }
        // A click outside any inventory has no clicked inventory and is ignored.
        if(event.getClickedInventory() == null || event.getView().getTopInventory() == null) {
            return;
        }

        // getInventory is the view's top inventory, so this filter also keeps clicks made in the
        // player's own inventory while a furnace is open.
        if(!event.getInventory().getType().equals(InventoryType.FURNACE) &&
        !event.getInventory().getType().equals(InventoryType.BLAST_FURNACE) &&
        !event.getInventory().getType().equals(InventoryType.SMOKER)) {
            return;
        }

        // World keys match the player's world name ignoring case, as in crafting.
        plugin.getConfig().getConfigurationSection("smelting.worlds").getKeys(false).forEach(world -> {
            if(world.isEmpty()) return;
            if(world.equalsIgnoreCase(player.getLocation().getWorld().getName())) {
                plugin.getConfig().getConfigurationSection("smelting.worlds." + world).getKeys(false).forEach(item -> {
                    // Item keys must parse as integers. Entries lacking a material are skipped.
                    if(plugin.getConfig().contains("smelting.worlds." + world + "." + item + ".material")) {
                        // Shift-click from the player inventory moves the clicked item into the furnace
                        if (event.getClickedInventory().equals(event.getView().getBottomInventory()) && event.isShiftClick()) {
                            // getCurrentItem is the stack in the clicked slot, which is the one a
                            // shift-click would send into the furnace.
                            if (XMaterial.matchXMaterial(plugin.getAPI().getSmeltingItem(Bukkit.getWorld(world), Integer.parseInt(item))).isSimilar(event.getCurrentItem())) {
                                // Cancelling leaves the stack in the player's inventory.
                                event.setCancelled(true);
                                Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(XMaterial.matchXMaterial(plugin.getAPI().getSmeltingItem(Bukkit.getWorld(world), Integer.parseInt(item))).parseMaterial(), Bukkit.getWorld(world)));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("smelting.cannot-smelt")));
                            }
                        } else if (event.getClickedInventory().equals(event.getView().getTopInventory()))
                            // A number key swaps that hotbar slot's stack into the clicked slot, so it
                            // is tested instead of the cursor when the slot holds one.
                            if (XMaterial.matchXMaterial(plugin.getAPI().getSmeltingItem(Bukkit.getWorld(world), Integer.parseInt(item))).isSimilar(event.getHotbarButton() < 0 || player.getInventory().getItem(event.getHotbarButton()) == null ? event.getCursor() : player.getInventory().getItem(event.getHotbarButton()))) {
                                // Any slot of the top inventory counts, including fuel and output.
                                // For example, placing a matching cursor stack into the fuel slot
                                // is blocked too. getHotbarButton is -1 without a number key; key
                                // 1 gives 0, meaning hotbar slot 0.
                                event.setCancelled(true);
                                Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(XMaterial.matchXMaterial(plugin.getAPI().getSmeltingItem(Bukkit.getWorld(world), Integer.parseInt(item))).parseMaterial(), Bukkit.getWorld(world)));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("smelting.cannot-smelt")));
                            }
                    }
                });
            }
        });

    }

    /**
     * Only transfers from a hopper into a furnace, blast furnace or smoker are checked here. No
     * player is involved, so nothing is messaged.
     */
    @EventHandler
    public void onHopperTransfer(InventoryMoveItemEvent event) {
        // Only hopper-to-furnace-type moves pass. Transfers from chests or droppers, or into other
        // blocks, return at once, before the config is read.
        if(event.getSource().getType() != InventoryType.HOPPER || (event.getDestination().getType() != InventoryType.FURNACE &&
        event.getDestination().getType() != InventoryType.BLAST_FURNACE && event.getDestination().getType() != InventoryType.SMOKER)) {
            return;
        }
        if(!plugin.getAPI().isSmeltingEnabled()) return;
        plugin.getConfig().getConfigurationSection("smelting.worlds").getKeys(false).forEach(world -> {
            if(world.isEmpty()) return;
            // No player is involved, so the world comes from the destination block's location.
            if(world.equalsIgnoreCase(event.getDestination().getLocation().getWorld().getName())) {
                plugin.getConfig().getConfigurationSection("smelting.worlds." + world).getKeys(false).forEach(item -> {
                    if(plugin.getConfig().contains("smelting.worlds." + world + "." + item + ".material")) {
                        if(XMaterial.matchXMaterial(plugin.getAPI().getSmeltingItem(Bukkit.getWorld(world), Integer.parseInt(item))).isSimilar(event.getItem())) {
                            // Cancelling keeps the item in the hopper. Unlike the click path, no
                            // SmeltingCancelEvent is fired here.
                            event.setCancelled(true);
                        }
                    }
                });
            }
        });
    }

}
