/*
 * Blocks crafting of items that crafting limitations name. When crafting checks are on, each
 * CRAFTING limitation covering the player's world is checked against the crafting result, or
 * against every item when it disables all items. A match cancels the craft, empties the result
 * slot, fires a CraftingCancelEvent and messages the player, unless the player has that
 * limitation's bypass permission.
 */
package com.elralor.disablerecipe.listeners;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.api.enums.LimitationType;
import com.elralor.disablerecipe.api.events.CraftingCancelEvent;
import com.cryptomorin.xseries.XMaterial;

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
    public void onItemCraft(CraftItemEvent event) {
        Player player = (Player) event.getWhoClicked();

        // The global crafting switch is read once, before any limitation is looked at.
        if (!this.plugin.getAPI().isCraftingEnabled()) return;
        // A return inside this lambda only ends the check for the current limitation, so a later
        // matching limitation can cancel again, fire its own event and send its own message.
        this.plugin.getAPI().getLimitations().forEach(limitations -> {
            if (limitations.getType().equals(LimitationType.CRAFTING)) {
                if (limitations.disableAllWorlds() || limitations.getWorlds().contains(player.getLocation().getWorld().getName())) {
                    // An empty or air result has nothing to block, so the limitation is skipped
                    // before the result reaches isSimilar.
                    if (event.getInventory().getResult() == null || event.getInventory().getResult().getType() == XMaterial.AIR.parseMaterial()) {
                        return;
                    }
                    if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(event.getInventory().getResult()))) {
                        // A bypass permission only lets the player through when they hold it; a
                        // limitation without one always blocks on a match.
                        if (limitations.hasBypassPermission()) {
                            if (player.hasPermission(limitations.getBypassPermission())) return;
                            event.setCancelled(true);
                            Bukkit.getServer().getPluginManager().callEvent(new CraftingCancelEvent(limitations, player));
                            // The result slot is set to air as well as cancelling the event, so
                            // the blocked item no longer shows as the craft's output.
                            event.getInventory().setResult(XMaterial.AIR.parseItem());
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("crafting.cannot-craft")));
                            return;
                        }
                        event.setCancelled(true);
                        Bukkit.getServer().getPluginManager().callEvent(new CraftingCancelEvent(limitations, player));
                        event.getInventory().setResult(XMaterial.AIR.parseItem());
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("crafting.cannot-craft")));
                        return;
                    }
                }
            }
        });
    }
}
