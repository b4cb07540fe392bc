/*
 * Drives the plugin end to end through the Server classes under org.bukkit. enable() builds a
 * Server on a temporary folder, which Bukkit then hands out, optionally writes config.yml, and
 * loads the plugin named in plugin.yml. Tests then dispatch command lines or fire events, and
 * check the cancelled flag, the saved YAML, the API lists and the messages captured by Steve
 * players or the Recorder. Expected texts come from the plugin's own messages.yml through
 * message(), so changing that wording does not break the tests. Calling enable() again inside a
 * test replaces the server and plugin but keeps the folder and its files.
 */
package com.elralor.disablerecipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elralor.disablerecipe.api.events.CraftingCancelEvent;
import com.elralor.disablerecipe.api.events.SmeltingCancelEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plugin, run on the stand-in server that enables it from plugin.yml.
 */
class DisableRecipeTest {

    /**
     * One crafting limit, DIAMOND_SWORD in world with a bypass permission, and one smelting limit,
     * IRON_ORE in world with none; world_nether has no limit. Variants use String.replace, which
     * changes every match: replacing "enabled: true" turns both sections off, while replacing the
     * "smelting: {enabled: true" prefix turns off smelting only.
     */
    private static final String CONFIG = "crafting: {enabled: true, items: {1: {material: DIAMOND_SWORD, worlds: [world],"
            + " bypass-permission: disablerecipe.diamond_sword}}}\n"
            + "smelting: {enabled: true, items: {2: {material: IRON_ORE, worlds: [world]}}}\n";

    /**
     * JUnit gives each test a fresh empty folder, so every test starts with no data folder and the
     * bundled files are written again.
     */
    @TempDir
    File folder;
    /**
     * Reassigned by each enable(), so it refers to the most recently loaded plugin.
     */
    private DisableRecipe plugin;
    /**
     * Commands are run with this sender rather than the server's own console, so replies land in
     * its list and it outlives a re-enable.
     */
    private final Recorder console = new Recorder();

    /** A player in world that records the messages it is sent. */
    private static class Steve extends Player {
        /**
         * Messages in the order they were sent; tests index into it.
         */
        final List<String> messages = new ArrayList<>();

        /**
         * Looks the world up through Bukkit, so it must be built after enable(); a Steve made
         * before a later enable still holds the earlier server's world.
         */
        Steve(String world, String... permissions) {
            super("Steve", new Location(Bukkit.getWorld(world)), new HashSet<>(Arrays.asList(permissions)));
        }

        @Override
        public void sendMessage(String message) {
            this.messages.add(message);
        }
    }

    private static class Recorder extends ConsoleCommandSender {
        final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            this.messages.add(message);
        }
    }

    /** Another plugin's listener, counting the cancel events. */
    public static class CancelListener implements Listener {
        /**
         * One pair of limitation and player per cancel event, in firing order.
         */
        final List<Object[]> seen = new ArrayList<>();

        @EventHandler
        public void onCraftingCancel(CraftingCancelEvent event) {
            this.seen.add(new Object[]{event.getLimitation(), event.getPlayer()});
        }

        @EventHandler
        public void onSmeltingCancel(SmeltingCancelEvent event) {
            this.seen.add(new Object[]{event.getLimitation(), event.getPlayer()});
        }
    }

    /** Starts a server and enables the plugin, with config.yml written first when config is given. */
    private void enable(String config) throws Exception {
        // Constructing the Server makes it the one Bukkit returns, with new worlds and a new
        // plugin manager, so listeners registered before this call no longer receive events.
        new Server(this.folder, "world", "world_nether");
        // Written before loading, so enabling reads this config instead of the bundled one.
        if (config != null) write(config);
        // The cast holds only while plugin.yml names DisableRecipe as its main class.
        this.plugin = (DisableRecipe) Bukkit.getServer().loadPlugin();
    }

    private void write(String config) throws Exception {
        // Same path as the data folder Server.loadPlugin gives the plugin: plugins/ plus the name
        // from plugin.yml.
        File file = new File(this.folder, "plugins/DisableRecipe/config.yml");
        // Needed when writing before the first enable, since nothing has created the data folder
        // yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
    }

    private void run(CommandSender sender, String line) {
        // The Server splits the line on spaces: the first word picks the command and the rest
        // become the arguments, so "disablerecipe help me" passes {"help", "me"}. The returned
        // flag is ignored.
        Bukkit.getServer().dispatchCommand(sender, line);
    }

    private String message(String key) {
        // Builds the expected text the way CommandManager sends its error: each & followed by a
        // code becomes the section sign and the lowercase code, so "&cNo" turns into "§cNo".
        return ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString(key));
    }

    private static boolean call(CancellableEvent event) {
        // Fires to every listener on the current plugin manager; true afterwards means the plugin
        // blocked the action.
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private static ItemStack item(Material material) {
        return new ItemStack(material);
    }

    private static boolean craft(Player player, Material result) {
        // A crafting grid whose result slot holds the given material; true means the craft was
        // cancelled.
        return call(new CraftItemEvent(player, new InventoryView(new CraftingInventory(item(result)), player.getInventory())));
    }

    private static boolean clickTop(Player player, InventoryType type, Material cursor) {
        // The top inventory has no holder. The click is not a shift click, the clicked slot is AIR
        // and the cursor carries the material. The last argument is -1, unlike the furnace test
        // that passes 0 with the ore in the main hand.
        InventoryView view = new InventoryView(new Inventory(type, null), player.getInventory());
        return call(new InventoryClickEvent(player, view, view.getTopInventory(), false, item(Material.AIR), item(cursor), -1));
    }

    private static boolean campfire(Player player, Material main, Material off) {
        // Both hands are set, AIR included, so each call replaces whatever the previous one left.
        player.getInventory().setItemInMainHand(item(main));
        player.getInventory().setItemInOffHand(item(off));
        return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.CAMPFIRE)));
    }

    @Test
    void enableWritesTheBundledFilesOnceAndBuildsTheLimitations() throws Exception {
        // With no config written, the bundled files are copied out: crafting starts enabled and no
        // limits exist.
        enable(null);
        assertTrue(new File(this.folder, "plugins/DisableRecipe/messages.yml").exists());
        assertTrue(DisableRecipe.getAPI().isCraftingEnabled());
        assertTrue(DisableRecipe.getAPI().getLimitations().isEmpty());

        // Written after the first enable, this config is still what the second enable reads, so an
        // existing file is not overwritten by the bundled copy.
        write(CONFIG);
        enable(null);
        assertEquals(Collections.singletonList("DIAMOND_SWORD"), DisableRecipe.getAPI().getCraftingItems());
        // A new Steve, since the first server's worlds were replaced.
        assertTrue(craft(new Steve("world"), Material.DIAMOND_SWORD));
    }

    @Test
    void helpSendsTheHelpLinesToThoseAllowed() throws Exception {
        enable(null);
        run(this.console, "disablerecipe help");
        // The console gets four lines, the first equal to the translated first entry of
        // commands.help.
        assertEquals(4, this.console.messages.size());
        assertEquals(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getStringList("commands.help").get(0)), this.console.messages.get(0));

        Steve steve = new Steve("world", "disablerecipe.*");
        run(steve, "disablerecipe help");
        // An extra argument makes help answer with the error instead of the lines.
        run(steve, "disablerecipe help me");
        Steve stranger = new Steve("world");
        run(stranger, "disablerecipe help");
        // Steve then holds five messages: four help lines and, at index 4, the error; size minus
        // one is 4.
        assertEquals(Arrays.asList(4, message("commands.error")), Arrays.asList(steve.messages.size() - 1, steve.messages.get(4)));
        assertEquals(Collections.singletonList(message("no-permission")), stranger.messages);
    }

    @Test
    void reloadRereadsTheFilesAndRebuildsTheLimitations() throws Exception {
        enable(null);
        // Written after enable, this config takes effect only once reload rereads it.
        write(CONFIG);
        Steve stranger = new Steve("world");
        run(stranger, "disablerecipe reload");
        assertEquals(Collections.singletonList(message("no-permission")), stranger.messages);
        // The refused reload leaves the limits as they were, still none.
        assertTrue(DisableRecipe.getAPI().getLimitations().isEmpty());

        run(new Steve("world", "disablerecipe.cmd.reload"), "disablerecipe reload");
        assertEquals(Collections.singletonList("IRON_ORE"), DisableRecipe.getAPI().getSmeltingItems());
    }

    @Test
    void addItemWritesTheHeldItemThatAppliesAfterReload() throws Exception {
        enable(null);
        Steve steve = new Steve("world", "disablerecipe.cmd.additem");
        steve.getInventory().setItemInMainHand(item(Material.DIAMOND_SWORD));
        // The type name matches ignoring case, and the worlds come as one comma-separated
        // argument.
        run(steve, "disablerecipe additem CRAFT world,world_nether");
        // The success text fills {type} with "crafting", {world} with the worlds joined by ", "
        // and {item} with the material name.
        assertEquals(message("commands.add-item.success").replace("{type}", "crafting")
                .replace("{world}", "world, world_nether").replace("{item}", "DIAMOND_SWORD"), steve.messages.get(0));
        steve.getInventory().setItemInMainHand(item(Material.IRON_ORE));
        run(steve, "disablerecipe additem smelt world");

        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(this.folder, "plugins/DisableRecipe/config.yml"));
        // The new entry's key is not fixed, so the first key of the section is taken; only one
        // entry exists there.
        String crafting = "crafting.items." + saved.getConfigurationSection("crafting.items").getKeys(false).iterator().next();
        // A crafting entry gets a bypass permission made of "disablerecipe." and the lowercased
        // material name.
        assertEquals("disablerecipe.diamond_sword", saved.getString(crafting + ".bypass-permission"));
        assertEquals(Arrays.asList("world", "world_nether"), saved.getStringList(crafting + ".worlds"));
        String smelting = "smelting.items." + saved.getConfigurationSection("smelting.items").getKeys(false).iterator().next();
        // A smelting entry is saved without a bypass permission.
        assertFalse(saved.contains(smelting + ".bypass-permission"));

        // Adding only writes the file: the sword can still be crafted until a reload.
        assertFalse(craft(steve, Material.DIAMOND_SWORD));
        run(this.console, "disablerecipe reload");
        // After the console reload both listed worlds enforce the limit, world_nether included.
        assertTrue(craft(new Steve("world_nether"), Material.DIAMOND_SWORD));
        assertTrue(clickTop(steve, InventoryType.FURNACE, Material.IRON_ORE));
        run(steve, "disablerecipe additem smelt world");
        // Adding the same held item and type again gives already-added as the last message.
        assertEquals(message("commands.add-item.already-added"), steve.messages.get(steve.messages.size() - 1));
    }

    @Test
    void addItemRefusesWhatItCannotAdd() throws Exception {
        enable(null);
        Steve steve = new Steve("world", "disablerecipe.cmd.additem");
        // With nothing in the main hand the command answers holding-air.
        run(steve, "disablerecipe additem craft world");
        steve.getInventory().setItemInMainHand(item(Material.STICK));
        // An unknown type such as brew gives invalid-type.
        run(steve, "disablerecipe additem brew world");
        // Without the worlds argument the command answers with the generic error.
        run(steve, "disablerecipe additem craft");
        Steve stranger = new Steve("world");
        run(stranger, "disablerecipe additem craft world");
        run(this.console, "disablerecipe additem craft world");
        // Steve's three refusals appear in the order the commands ran.
        assertEquals(Arrays.asList(message("commands.add-item.holding-air"), message("invalid-type"), message("commands.error")), steve.messages);
        assertEquals(Collections.singletonList(message("no-permission")), stranger.messages);
        assertEquals(Collections.singletonList(message("only-players")), this.console.messages);
        // None of the refused commands added a crafting entry to the loaded config.
        assertTrue(this.plugin.getConfig().getConfigurationSection("crafting.items").getKeys(false).isEmpty());
    }

    @Test
    void bareOrUnknownSubcommandGivesTheErrorAndNamesIgnoreCase() throws Exception {
        enable(null);
        // A bare command and smelt, which is only an additem type, both give the error, while HeLp
        // still finds help.
        run(this.console, "disablerecipe");
        run(this.console, "disablerecipe smelt");
        run(this.console, "disablerecipe HeLp");
        assertEquals(Arrays.asList(message("commands.error"), message("commands.error")), this.console.messages.subList(0, 2));
        // Six messages in all: the two errors and four help lines.
        assertEquals(6, this.console.messages.size());
    }

    @Test
    void craftingIsCancelledUnlessBypassedOrElsewhere() throws Exception {
        enable(CONFIG);
        Steve steve = new Steve("world");
        CraftingInventory grid = new CraftingInventory(item(Material.DIAMOND_SWORD));
        // A matching craft is cancelled, the grid's result is cleared to AIR and one cannot-craft
        // message is sent.
        assertTrue(call(new CraftItemEvent(steve, new InventoryView(grid, steve.getInventory()))));
        assertEquals(Material.AIR, grid.getResult().getType());
        assertEquals(Collections.singletonList(message("crafting.cannot-craft")), steve.messages);

        // An unlisted result, a holder of the bypass permission and a player in another world all
        // craft freely.
        assertFalse(craft(steve, Material.IRON_SWORD));
        assertFalse(craft(new Steve("world", "disablerecipe.diamond_sword"), Material.DIAMOND_SWORD));
        assertFalse(craft(new Steve("world_nether"), Material.DIAMOND_SWORD));

        // '*' as both material and world limits every result in every world.
        enable("crafting: {enabled: true, items: {1: {material: '*', worlds: ['*']}}}\nsmelting: {enabled: true, items: {}}\n");
        assertTrue(craft(new Steve("world_nether"), Material.STICK));
        // Replacing every "enabled: true" turns both sections off, so nothing is cancelled.
        enable(CONFIG.replace("enabled: true", "enabled: false"));
        assertFalse(craft(new Steve("world"), Material.DIAMOND_SWORD));
    }

    @Test
    void furnaceClicksOfListedItemsAreCancelled() throws Exception {
        enable(CONFIG);
        Steve steve = new Steve("world");
        // An item placed from the cursor into the furnace is refused, with a cannot-smelt message.
        assertTrue(clickTop(steve, InventoryType.FURNACE, Material.IRON_ORE));
        assertEquals(Collections.singletonList(message("smelting.cannot-smelt")), steve.messages);
        InventoryView view = new InventoryView(new Inventory(InventoryType.SMOKER, null), steve.getInventory());
        // A shift click on the ore in the player's own inventory below a smoker is cancelled too.
        assertTrue(call(new InventoryClickEvent(steve, view, view.getBottomInventory(), true, item(Material.IRON_ORE), item(Material.AIR), -1)));
        steve.getInventory().setItemInMainHand(item(Material.IRON_ORE));
        // A click with AIR in both slot and cursor is still cancelled when the last argument is 0
        // and the main hand holds the ore.
        assertTrue(call(new InventoryClickEvent(steve, view, view.getTopInventory(), false, item(Material.AIR), item(Material.AIR), 0)));
        assertFalse(clickTop(steve, InventoryType.BLAST_FURNACE, Material.GOLD_ORE));
        assertFalse(clickTop(new Steve("world_nether"), InventoryType.FURNACE, Material.IRON_ORE));

        // Only the smelting section is turned off here, so furnace clicks go through.
        enable(CONFIG.replace("smelting: {enabled: true", "smelting: {enabled: false"));
        assertFalse(clickTop(steve, InventoryType.FURNACE, Material.IRON_ORE));
    }

    @Test
    void dragsOverFurnaceSlotsAreCancelled() throws Exception {
        enable(CONFIG);
        Steve steve = new Steve("world");
        InventoryView view = new InventoryView(new Inventory(InventoryType.BLAST_FURNACE, null), steve.getInventory());
        // A drag that touches slot 0 of the blast furnace is cancelled; one over slots 3 and 4
        // only is let through.
        assertTrue(call(new InventoryDragEvent(steve, view, new HashSet<>(Arrays.asList(0, 5)), null, item(Material.IRON_ORE))));
        assertFalse(call(new InventoryDragEvent(steve, view, new HashSet<>(Arrays.asList(3, 4)), null, item(Material.IRON_ORE))));
    }

    @Test
    void hoppersCannotFeedListedItemsToFurnaces() throws Exception {
        enable(CONFIG);
        Inventory hopper = new Inventory(InventoryType.HOPPER, null);
        // The furnace's world comes from its holder, a BlockState located in world.
        Inventory furnace = new Inventory(InventoryType.FURNACE, new BlockState(new Location(Bukkit.getWorld("world"))));
        assertTrue(call(new InventoryMoveItemEvent(hopper, item(Material.IRON_ORE), furnace)));
        // Unlisted items move freely, and a smoker in world_nether accepts the ore.
        assertFalse(call(new InventoryMoveItemEvent(hopper, item(Material.POTATO), furnace)));
        Inventory nether = new Inventory(InventoryType.SMOKER, new BlockState(new Location(Bukkit.getWorld("world_nether"))));
        assertFalse(call(new InventoryMoveItemEvent(hopper, item(Material.IRON_ORE), nether)));
    }

    @Test
    void campfiresRefuseListedItemsFromEitherHand() throws Exception {
        enable(CONFIG);
        Steve steve = new Steve("world");
        // Ore in the main hand is refused with the cannot-smelt message.
        assertTrue(campfire(steve, Material.IRON_ORE, Material.AIR));
        assertEquals(Collections.singletonList(message("smelting.cannot-smelt")), steve.messages);
        // With beef in the main hand the off-hand ore does not cause a cancel; with an empty main
        // hand it does.
        assertFalse(campfire(steve, Material.BEEF, Material.IRON_ORE));
        assertTrue(campfire(steve, Material.AIR, Material.IRON_ORE));

        // With '*' any item is refused, but two empty hands are not.
        enable("crafting: {enabled: true, items: {}}\nsmelting: {enabled: true, items: {1: {material: '*', worlds: ['*']}}}\n");
        assertTrue(campfire(steve, Material.PORKCHOP, Material.AIR));
        assertFalse(campfire(steve, Material.AIR, Material.AIR));
    }

    @Test
    void smeltingLimitsLoadWhenCraftingIsDisabled() throws Exception {
        // Crafting is turned off, yet the smelting limit still loads and applies.
        enable(CONFIG.replace("crafting: {enabled: true", "crafting: {enabled: false"));
        assertEquals(Collections.singletonList("IRON_ORE"), DisableRecipe.getAPI().getSmeltingItems());
        assertTrue(DisableRecipe.getAPI().getCraftingItems().isEmpty());
        assertTrue(clickTop(new Steve("world"), InventoryType.FURNACE, Material.IRON_ORE));
    }

    @Test
    void apiGivesTheListsAndCancelEventsCarryLimitationAndPlayer() throws Exception {
        enable(CONFIG);
        CancelListener listener = new CancelListener();
        // Registered after enable, on the current server's plugin manager, so it hears this
        // plugin's cancel events.
        Bukkit.getPluginManager().registerEvents(listener, this.plugin);
        Steve steve = new Steve("world");
        craft(steve, Material.DIAMOND_SWORD);
        clickTop(steve, InventoryType.FURNACE, Material.IRON_ORE);

        // Crafting fires first, so seen[0] pairs with limitation 0 and seen[1] with limitation 1:
        // the crafting limit comes before the smelting one in getLimitations().
        assertEquals(Arrays.asList(DisableRecipe.getAPI().getLimitations().get(0), steve), Arrays.asList(listener.seen.get(0)));
        assertEquals(Arrays.asList(DisableRecipe.getAPI().getLimitations().get(1), steve), Arrays.asList(listener.seen.get(1)));
        assertEquals(Arrays.asList("DIAMOND_SWORD", "IRON_ORE", true, true), Arrays.asList(DisableRecipe.getAPI().getCraftingItems().get(0),
                DisableRecipe.getAPI().getSmeltingItems().get(0), DisableRecipe.getAPI().isCraftingEnabled(), DisableRecipe.getAPI().isSmeltingEnabled()));
    }
}
