/*
 * Keeps the in-memory list of crafting and smelting restrictions parsed from config.yml and
 * answers queries about it. loadLimitations walks every key under crafting.items and
 * smelting.items and turns each usable one into a Limitations entry. getLimitations hands out the
 * live list, and the two item getters filter it by type. The list reflects config.yml only as of
 * the last loadLimitations call, which onEnable and the reload command make.
 */
package com.elralor.disablerecipe.api;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.api.enums.LimitationType;
import com.elralor.disablerecipe.api.objects.Limitations;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class DisableRecipeAPI {

    private final DisableRecipe plugin;
    /**
     * getLimitations returns this same list object, so anything a caller adds or removes changes
     * what the listeners and item getters see.
     */
    private List<Limitations> limitations = new ArrayList<>();

    public DisableRecipeAPI(DisableRecipe plugin) {
        this.plugin = plugin;
    }

    /**
     * Clears first so that a reload replaces the entries instead of appending to them. When
     * crafting is disabled, no crafting entry is loaded; the smelting section is read either way.
     */
    public void loadLimitations() {
        limitations.clear();

        // Both crafting.items and smelting.items must exist: Bukkit returns null for a missing
        // section, and getKeys would then throw.
        plugin.getConfig().getConfigurationSection("crafting.items").getKeys(false).forEach(key -> {
            // The check runs inside the lambda, so it skips each key one by one rather than ending
            // the loop.
            if (!isCraftingEnabled()) return;
            Limitations limitations = new Limitations();
            limitations.setType(LimitationType.CRAFTING);
            // An entry with no worlds list, or an empty one, is dropped entirely.
            if (plugin.getConfig().getStringList("crafting.items." + key + ".worlds").isEmpty()) return;
            ArrayList<String> enabledWorlds = new ArrayList<>();
            for (String world : plugin.getConfig().getStringList("crafting.items." + key + ".worlds")) {
                // "*" sets the all-worlds flag but is kept in the list only if a loaded world has
                // that name. With worlds [world, *, old] and only "world" loaded, the result is
                // [world] with disableAllWorlds true.
                if (world.equalsIgnoreCase("*")) limitations.setDisableAllWorlds(true);
                if (Bukkit.getWorld(world) == null) continue;
                enabledWorlds.add(world);
            }
            limitations.setWorlds(enabledWorlds);
            // An entry without a material key is never added, even if its worlds were valid.
            if (plugin.getConfig().contains("crafting.items." + key + ".material")) {
                if (plugin.getConfig().contains("crafting.items." + key + ".bypass-permission")) {
                    limitations.setBypassPermission(plugin.getConfig().getString("crafting.items." + key + ".bypass-permission"));
                    // The flag is set only when the key exists, so getBypassPermission stays ""
                    // otherwise.
                    limitations.hasBypassPermission(true);
                }
                // The crafting wildcard must be exactly "*"; with it, item stays null.
                if (plugin.getConfig().getString("crafting.items." + key + ".material").equals("*"))
                    limitations.setDisableAllItems(true);
                else
                    limitations.setItem(plugin.getConfig().getString("crafting.items." + key + ".material"));
                // "this." is needed because the local variable shadows the field.
                this.limitations.add(limitations);
            }
        });
        // Smelting entries read no bypass-permission key, so they always keep the default empty
        // permission.
        plugin.getConfig().getConfigurationSection("smelting.items").getKeys(false).forEach(key -> {
            Limitations limitations = new Limitations();
            limitations.setType(LimitationType.SMELTING);
            if (plugin.getConfig().getStringList("smelting.items." + key + ".worlds").isEmpty()) return;
            ArrayList<String> enabledWorlds = new ArrayList<>();
            for (String world : plugin.getConfig().getStringList("smelting.items." + key + ".worlds")) {
                if (world.equalsIgnoreCase("*")) limitations.setDisableAllWorlds(true);
                if (Bukkit.getWorld(world) == null) continue;
                enabledWorlds.add(world);
            }
            limitations.setWorlds(enabledWorlds);
            if (plugin.getConfig().contains("smelting.items." + key + ".material")) {
                // Unlike crafting, this wildcard test ignores case.
                if (plugin.getConfig().getString("smelting.items." + key + ".material").equalsIgnoreCase("*"))
                    limitations.setDisableAllItems(true);
                else
                    limitations.setItem(plugin.getConfig().getString("smelting.items." + key + ".material"));
                getLimitations().add(limitations);
            }
        });
    }

    public List<Limitations> getLimitations() {
        return this.limitations;
    }

    /**
     * Bukkit's getBoolean returns false when the key is missing, so a config without
     * crafting.enabled loads no crafting entries.
     */
    public boolean isCraftingEnabled() {
        return plugin.getConfig().getBoolean("crafting.enabled");
    }

    public boolean isSmeltingEnabled() {
        return plugin.getConfig().getBoolean("smelting.enabled");
    }

    /**
     * Returns each crafting entry's item name in list order; wildcard entries add null because
     * their item is never set.
     */
    public List<String> getCraftingItems() {
        List<String> craftingItems = new ArrayList<>();
        try {
            getLimitations().forEach(craftingLimitation -> {
                if (!craftingLimitation.getType().equals(LimitationType.CRAFTING)) return;
                craftingItems.add(craftingLimitation.getItem());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return craftingItems;
    }

    public List<String> getSmeltingItems() {
        List<String> smeltingItems = new ArrayList<>();
        try {
            getLimitations().forEach(smeltingLimitation -> {
                if (!smeltingLimitation.getType().equals(LimitationType.SMELTING)) return;
                smeltingItems.add(smeltingLimitation.getItem());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smeltingItems;
    }
}
