// Stand-in for the Minecraft server (stubs/): its console, where typed lines play the players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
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

/**
 * Starts a server in the current folder with the worlds named on the command line, enables the
 * plugin found on the classpath, then runs typed lines until "stop" or the end of input.
 */
public final class Console {

    private static final String USAGE = "Lines: join <player> <world> [<permission>,...] | hold <player> <MATERIAL> [<MATERIAL>]"
            + " | cmd <player|console> <command line> | craft <player> <MATERIAL>"
            + " | click <player> <FURNACE|BLAST_FURNACE|SMOKER> <top|shift> <MATERIAL> | click <player> <FURNACE|BLAST_FURNACE|SMOKER> key"
            + " | drag <player> <FURNACE|BLAST_FURNACE|SMOKER> <raw slot>[,...] <MATERIAL>"
            + " | hopper <world> <FURNACE|BLAST_FURNACE|SMOKER> <MATERIAL> | campfire <player> | stop";

    private final Server server;
    private final Map<String, Player> players = new HashMap<>();

    private Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), args.length == 0 ? new String[]{"world"} : args);
        server.loadPlugin();
        System.out.println("Server ready. " + USAGE);
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.trim().isEmpty()) continue;
            try {
                console.run(line.trim().split(" +"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Cannot read that line (" + e.getMessage() + "). Lines: join, hold, cmd, craft, click, drag, hopper, campfire, stop.");
            }
        }
    }

    /**
     * Unlike a real server, where these events come from players' actions in the game, each line
     * here builds one event by hand and hands it straight to the registered handlers. A missing
     * word throws IndexOutOfBoundsException, and a bad material or inventory name throws
     * IllegalArgumentException from valueOf; main catches both, prints the message and reads the
     * next line.
     */
    private void run(String[] words) {
        switch (words[0]) {
            case "join":
                Set<String> permissions = new HashSet<>(words.length > 3 ? Arrays.asList(words[3].split(",")) : Arrays.<String>asList());
                this.players.put(words[1], new Player(words[1], new Location(world(words[2])), permissions));
                System.out.println(words[1] + " joined " + words[2] + " with " + permissions);
                break;
            case "hold":
                Player holder = player(words[1]);
                holder.getInventory().setItemInMainHand(item(words[2]));
                if (words.length > 3) holder.getInventory().setItemInOffHand(item(words[3]));
                System.out.println(words[1] + " holds " + holder.getInventory().getItemInMainHand().getType()
                        + " / " + holder.getInventory().getItemInOffHand().getType());
                break;
            case "cmd":
                CommandSender sender = words[1].equalsIgnoreCase("console") ? this.server.getConsoleSender() : player(words[1]);
                this.server.dispatchCommand(sender, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                break;
            case "craft":
                Player crafter = player(words[1]);
                CraftingInventory grid = new CraftingInventory(item(words[2]));
                call(new CraftItemEvent(crafter, new InventoryView(grid, crafter.getInventory())));
                System.out.println("result slot: " + (grid.getResult() == null ? "empty" : grid.getResult().getType()));
                break;
            case "click":
                Player clicker = player(words[1]);
                // The furnace window here has no holder and no slots. It carries only its type, so
                // handlers can test the type but find no block behind it.
                InventoryView view = new InventoryView(new Inventory(furnace(words[2]), null), clicker.getInventory());
                if (words[3].equals("top")) {
                    call(new InventoryClickEvent(clicker, view, view.getTopInventory(), false, item("AIR"), item(words[4]), -1));
                } else if (words[3].equals("shift")) {
                    call(new InventoryClickEvent(clicker, view, view.getBottomInventory(), true, item(words[4]), item("AIR"), -1));
                } else if (words[3].equals("key")) {
                    // Number key 1 over the furnace's input slot swaps in the main hand's stack.
                    call(new InventoryClickEvent(clicker, view, view.getTopInventory(), false, item("AIR"), item("AIR"), 0));
                } else {
                    throw new IllegalArgumentException("top, shift or key, not " + words[3]);
                }
                break;
            case "drag":
                Player dragger = player(words[1]);
                Set<Integer> slots = new HashSet<>();
                for (String slot : words[3].split(",")) slots.add(Integer.parseInt(slot));
                InventoryView window = new InventoryView(new Inventory(furnace(words[2]), null), dragger.getInventory());
                call(new InventoryDragEvent(dragger, window, slots, null, item(words[4])));
                break;
            case "hopper":
                Inventory destination = new Inventory(furnace(words[2]), new BlockState(new Location(world(words[1]))));
                call(new InventoryMoveItemEvent(new Inventory(InventoryType.HOPPER, null), item(words[3]), destination));
                break;
            case "campfire":
                call(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, new Block(Material.CAMPFIRE)));
                break;
            default:
                throw new IllegalArgumentException("unknown line " + words[0]);
        }
    }

    private void call(CancellableEvent event) {
        this.server.getPluginManager().callEvent(event);
        System.out.println(event.isCancelled() ? "cancelled" : "allowed");
    }

    private Player player(String name) {
        Player player = this.players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " has joined");
        return player;
    }

    private World world(String name) {
        World world = this.server.getWorld(name);
        if (world == null) throw new IllegalArgumentException("no world " + name);
        return world;
    }

    private static ItemStack item(String material) {
        return new ItemStack(Material.valueOf(material));
    }

    private static InventoryType furnace(String type) {
        InventoryType inventoryType = InventoryType.valueOf(type);
        if (inventoryType != InventoryType.FURNACE && inventoryType != InventoryType.BLAST_FURNACE && inventoryType != InventoryType.SMOKER) {
            throw new IllegalArgumentException("not a furnace: " + type);
        }
        return inventoryType;
    }
}
