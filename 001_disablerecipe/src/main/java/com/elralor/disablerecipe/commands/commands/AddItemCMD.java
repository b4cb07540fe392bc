/*
 * Subcommand that saves the material of the player's held item as a new crafting or smelting
 * restriction in config.yml. It checks in order that the sender is a player, has permission,
 * passed exactly three arguments and holds something other than air, and that the material is not
 * already listed. It then writes the entry under a random numeric key and saves the file. The
 * in-memory limitation list is not rebuilt here, so the entry takes effect only after a reload or
 * restart.
 */
package com.elralor.disablerecipe.commands.commands;

import com.elralor.disablerecipe.DisableRecipe;
import com.elralor.disablerecipe.commands.SubManager;
import com.cryptomorin.xseries.XMaterial;
import com.elralor.disablerecipe.core.utils.NumberUtils;
import com.elralor.disablerecipe.core.utils.PlayerUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AddItemCMD extends SubManager {

    public AddItemCMD(DisableRecipe plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, DisableRecipe plugin) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("only-players")));
            return;
        }

        Player player = (Player) sender;
        // Either the command's own node or the plugin-wide wildcard node grants access.
        if (!player.hasPermission("disablerecipe.cmd.additem") && !player.hasPermission("disablerecipe.*")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
            return;
        }

        // Of the three arguments, args[1] chooses the type and args[2] holds the world names.
        if (args.length == 3) {

            if (PlayerUtils.getHeldItem(player).getType().equals(XMaterial.AIR.parseMaterial())) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.add-item.holding-air")));
                return;
            }

            ItemStack item = PlayerUtils.getHeldItem(player);
            // The random number becomes the new entry's key under crafting.items or
            // smelting.items.
            int randomNumber = NumberUtils.randomInt(1, 100000);
            // "world,world_nether" becomes [world, world_nether]. Names are not checked here;
            // loadLimitations later drops any that are not loaded worlds.
            String[] worlds = args[2].split(",");

            // Upper-casing lets "craft" and "Craft" match as well.
            switch (args[1].toUpperCase()) {
                case "CRAFT":
                    // The list built by loadLimitations is rebuilt only on enable or reload, so
                    // config.yml is also checked for entries added here since then.
                    if (DisableRecipe.getAPI().getCraftingItems().contains(item.getType().toString()) || plugin.getConfig().getConfigurationSection("crafting.items").getKeys(false).stream().anyMatch(key -> item.getType().toString().equals(plugin.getConfig().getString("crafting.items." + key + ".material")))) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.add-item.already-added")));
                        return;
                    }
                    // The stored name is XMaterial's name with spaces turned into underscores and
                    // upper-cased, and the permission is its lower-cased form. A held
                    // DIAMOND_SWORD gives material DIAMOND_SWORD and bypass permission
                    // disablerecipe.diamond_sword.
                    plugin.getConfig().set("crafting.items." + randomNumber + ".material", XMaterial.matchXMaterial(item.getType()).toString().replace(" ", "_").toUpperCase());
                    plugin.getConfig().set("crafting.items." + randomNumber + ".bypass-permission", "disablerecipe." + XMaterial.matchXMaterial(item.getType()).toString().replace(" ", "_").toLowerCase());
                    plugin.getConfig().set("crafting.items." + randomNumber + ".worlds", worlds);
                    // JavaPlugin's saveConfig writes whatever the overridden getConfig returns,
                    // which is ConfigManager's config.yml object.
                    plugin.saveConfig();
                    // Commas in the world list get a following space for display, so "a,b" shows
                    // as "a, b".
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.add-item.success")
                            .replace("{type}", "crafting")
                            .replace("{world}", args[2].replace(",", ", "))
                            .replace("{item}", XMaterial.matchXMaterial(item.getType()).toString().replace(" ", "_").toUpperCase())));

                    break;
                case "SMELT":
                    if (DisableRecipe.getAPI().getSmeltingItems().contains(item.getType().toString()) || plugin.getConfig().getConfigurationSection("smelting.items").getKeys(false).stream().anyMatch(key -> item.getType().toString().equals(plugin.getConfig().getString("smelting.items." + key + ".material")))) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.add-item.already-added")));
                        return;
                    }
                    // Smelting entries get no bypass-permission key, which matches loadLimitations
                    // reading none for smelting.
                    plugin.getConfig().set("smelting.items." + randomNumber + ".material", XMaterial.matchXMaterial(item.getType()).toString().replace(" ", "_").toUpperCase());
                    plugin.getConfig().set("smelting.items." + randomNumber + ".worlds", worlds);
                    plugin.saveConfig();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.add-item.success")
                            .replace("{type}", "smelting")
                            .replace("{world}", args[2].replace(",", ", "))
                            .replace("{item}", XMaterial.matchXMaterial(item.getType()).toString().replace(" ", "_").toUpperCase())));
                    break;
                // Any type other than CRAFT or SMELT writes nothing.
                default:
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("invalid-type")));
                    break;
            }
            return;
        } else {
            // Any argument count other than three ends up here.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.error")));
            return;
        }
    }

    @Override
    public String name() {
        return "additem";
    }

    @Override
    public String info() {
        return "Adds the item you're holding into the config file";
    }

    @Override
    public String[] aliases() {
        return new String[0];
    }
}
