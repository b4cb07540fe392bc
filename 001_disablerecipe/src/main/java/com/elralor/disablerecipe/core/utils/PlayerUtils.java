package com.elralor.disablerecipe.core.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Player helpers. An empty hand gives an AIR stack, as the server hands it out.
 */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static ItemStack getHeldItem(Player player) {
        return player.getInventory().getItemInMainHand();
    }

    public static ItemStack getOffHeldItem(Player player) {
        return player.getInventory().getItemInOffHand();
    }
}
