/*
 * Keeps items named by SMELTING limitations out of furnaces, and from 1.14 also out of blast
 * furnaces, smokers and campfires. Each handler covers one way an item gets in: clicks, drags,
 * hopper transfers, or right-clicking a campfire with an item in hand. Each returns early when
 * smelting checks are off, then walks the limitations. It matches the world from the player's
 * location, or from the furnace block for hoppers, and the item through disableAllItems or
 * XMaterial similarity. Blocked player actions are cancelled, fire a SmeltingCancelEvent and send
 * the smelting.cannot-smelt message, while blocked hopper moves are only cancelled.
 */
package com.elralor.disablerecipe.listeners;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.api.enums.LimitationType;
import com.elralor.disablerecipe.api.events.SmeltingCancelEvent;
import com.elralor.disablerecipe.core.compatibility.ServerVersion;
import com.cryptomorin.xseries.XMaterial;
import com.elralor.disablerecipe.core.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class SmeltListener implements Listener {

    private final DisableRecipe plugin;

    public SmeltListener(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        if (!this.plugin.getAPI().isSmeltingEnabled()) return;
        // Clicks outside the window have no clicked inventory, and both inventories are
        // dereferenced below.
        if (event.getClickedInventory() == null || event.getView().getTopInventory() == null) return;
        // The handler runs when either the open inventory or the clicked one is a furnace type.
        // The version check comes before the blast furnace and smoker constants, so those
        // constants are only read on 1.14 and later.
        if (event.getInventory().getType().equals(InventoryType.FURNACE) || event.getClickedInventory().getType().equals(InventoryType.FURNACE) || (ServerVersion.isServerVersionAtLeast(ServerVersion.V1_14) && (event.getInventory().getType().equals(InventoryType.BLAST_FURNACE) || event.getClickedInventory().getType().equals(InventoryType.BLAST_FURNACE) || event.getInventory().getType().equals(InventoryType.SMOKER) || event.getClickedInventory().getType().equals(InventoryType.SMOKER)))) {
            this.plugin.getAPI().getLimitations().forEach(limitations -> {
                if (limitations.getType().equals(LimitationType.SMELTING)) {
                    if (limitations.disableAllWorlds() || limitations.getWorlds().contains(player.getLocation().getWorld().getName())) {
                        // A shift-click in the player's own inventory sends the clicked stack into
                        // the furnace, so the clicked slot's item is the one tested.
                        if (event.getClickedInventory().equals(event.getView().getBottomInventory()) && event.isShiftClick()) {
                            // Under disableAllItems, air is exempt, so shift-clicking an empty
                            // slot is not blocked.
                            if ((limitations.disableAllItems() && event.getCurrentItem().getType() != XMaterial.AIR.parseMaterial()) || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(event.getCurrentItem()))) {
                                event.setCancelled(true);
                                Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                                return;
                            }
                        } else if (event.getClickedInventory().equals(event.getView().getTopInventory())) {
                            // A number key swaps that hotbar slot's stack into the clicked slot, so
                            // it is tested instead of the cursor when the slot holds one.
                            ItemStack placed = event.getHotbarButton() < 0 || player.getInventory().getItem(event.getHotbarButton()) == null ? event.getCursor() : player.getInventory().getItem(event.getHotbarButton());
                            // Air is exempt under disableAllItems, so clicking a furnace slot with
                            // an empty cursor, for example to take out the smelted output, still
                            // works.
                            if ((limitations.disableAllItems() && placed.getType() != XMaterial.AIR.parseMaterial()) || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(placed))) {
                                event.setCancelled(true);
                                Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    @EventHandler
    public void onHopperTransfer(InventoryMoveItemEvent event) {

        // Only moves whose source is a hopper and whose destination is a furnace type are checked;
        // other containers feeding a furnace are not.
        if (event.getSource().getType() == InventoryType.HOPPER && (event.getDestination().getType() == InventoryType.FURNACE || (ServerVersion.isServerVersionAtLeast(ServerVersion.V1_14) && (event.getDestination().getType() == InventoryType.SMOKER || event.getDestination().getType() == InventoryType.BLAST_FURNACE)))) {
            if (!this.plugin.getAPI().isSmeltingEnabled()) return;
            this.plugin.getAPI().getLimitations().forEach(limitations -> {
                if (limitations.getType().equals(LimitationType.SMELTING)) {
                    // No player takes part in a hopper move, so the world comes from the
                    // destination block; holders that are not block states are skipped.
                    InventoryHolder eventHolder = event.getDestination().getHolder();

                    if (eventHolder instanceof BlockState) {
                        Location destination = ((BlockState) eventHolder).getLocation();
                        if (limitations.disableAllWorlds() || limitations.getWorlds().contains(destination.getWorld().getName())) {
                            if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(event.getItem()))) {
                                // With no player to tell, the move is only cancelled, with no
                                // cancel event and no message.
                                event.setCancelled(true);
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        Player player = (Player) event.getWhoClicked();

        if (!this.plugin.getAPI().isSmeltingEnabled()) return;
        if (event.getView().getTopInventory() == null) return;
        if (event.getView().getTopInventory().getType().equals(InventoryType.FURNACE) || (ServerVersion.isServerVersionAtLeast(ServerVersion.V1_14) && (event.getView().getTopInventory().getType().equals(InventoryType.BLAST_FURNACE) || event.getView().getTopInventory().getType().equals(InventoryType.SMOKER)))) {
            // Each raw slot the drag covers is checked on its own. A drag across furnace slots 0
            // and 1 runs the limitation loop twice and can send the message twice.
            event.getRawSlots().forEach(slot -> {
                // Raw slots 0-2 belong to the furnace itself
                if (slot < 3) {
                    this.plugin.getAPI().getLimitations().forEach(limitations -> {
                        if (limitations.getType().equals(LimitationType.SMELTING)) {
                            if (limitations.disableAllWorlds() || limitations.getWorlds().contains(player.getLocation().getWorld().getName())) {
                                // A non-null cursor means part of the stack stays on the cursor
                                // and is tested. When it is null, the whole stack was spread, so
                                // the cursor as it was before the drag is tested instead.
                                if (event.getCursor() != null) {
                                    // A drag always carries an item, so disableAllItems needs no
                                    // air check here.
                                    if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(event.getCursor()))) {
                                        event.setCancelled(true);
                                        Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                                        return;
                                    }
                                } else {
                                    if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(event.getOldCursor()))) {
                                        event.setCancelled(true);
                                        Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                                        return;
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    @EventHandler
    public void onCampfireClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        if (!this.plugin.getAPI().isSmeltingEnabled()) return;

        // Campfires only exist from 1.14. Only right-clicks on a block count, and the block type
        // is normalised through XMaterial before it is compared with the campfire material.
        if (ServerVersion.isServerVersionBelow(ServerVersion.V1_14) || event.getClickedBlock() == null || event.getAction() != Action.RIGHT_CLICK_BLOCK || XMaterial.CAMPFIRE.parseMaterial() != XMaterial.matchXMaterial(event.getClickedBlock().getType()).parseMaterial())
            return;

        this.plugin.getAPI().getLimitations().forEach(limitations -> {
            if (limitations.getType().equals(LimitationType.SMELTING)) {
                if (limitations.disableAllWorlds() || limitations.getWorlds().contains(player.getLocation().getWorld().getName())) {
                    // The main hand is checked first, and the off hand only when the main hand is
                    // empty or air. For example, with an empty main hand and a limited item in the
                    // off hand, the click is still cancelled.
                    if (PlayerUtils.getHeldItem(player) != null && PlayerUtils.getHeldItem(player).getType() != XMaterial.AIR.parseMaterial()) {
                        if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(PlayerUtils.getHeldItem(player)))) {
                            // There is no return after cancelling, so each further matching
                            // limitation fires its own event and message too.
                            event.setCancelled(true);
                            Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                        }
                    } else {
                        if (PlayerUtils.getOffHeldItem(player) != null && PlayerUtils.getOffHeldItem(player).getType() != XMaterial.AIR.parseMaterial()) {
                            if (limitations.disableAllItems() || (limitations.getItem() != null && XMaterial.matchXMaterial(limitations.getItem()).get().isSimilar(PlayerUtils.getOffHeldItem(player)))) {
                                event.setCancelled(true);
                                Bukkit.getServer().getPluginManager().callEvent(new SmeltingCancelEvent(limitations, player));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("smelting.cannot-smelt")));
                            }
                        }
                    }
                }
            }
        });
    }
}
