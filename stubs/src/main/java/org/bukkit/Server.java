// Stand-in for a Bukkit server, which no registry here serves: it loads one plug-in from its plugin.yml, keeps one
// world and its players, and runs console lines (the README lists them) until stop or the end of its input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface that the server software implements. This stub is a class that
 * also loads the plug-in and reads console lines itself.
 */
public class Server {
    /** The working folder; the plug-in's data folder is plugins/NAME under it. */
    public final File folder;
    public PrintStream out = System.out;
    public final World world = new World();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final Set<String> ops = new HashSet<>();
    private final CommandSender console = message -> print("[console] ", message);
    private File pluginFile;
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    /** java -jar bukkit-standin.jar PLUGIN.jar, then console lines on standard input. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                server.print("[server] ", "Cannot run \"" + line + "\": " + e);
            }
        }
        server.disable();
    }

    public void load(File file) throws IOException, ReflectiveOperationException {
        pluginFile = file;
        plugin = JavaPlugin.load(this, file);
        plugin.onEnable();
        print("[server] ", plugin.description.get("name") + " " + plugin.description.get("version") + " enabled");
    }

    public void disable() {
        plugin.onDisable();
        pluginManager.clear();
        scheduler.cancelTasks();
        print("[server] ", plugin.description.get("name") + " disabled");
    }

    /** Runs one console line. */
    public void run(String line) throws IOException, ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> {
                // A quit fires no PlayerQuitEvent here, unlike Bukkit, where a leaving player
                // triggers one.
                players.remove(player(words[1]).getName().toLowerCase());
                print("[server] ", words[1] + " left the game");
            }
            case "op" -> {
                ops.add(words[1].toLowerCase());
                print("[server] ", words[1] + " is an operator");
            }
            case "place" -> {
                Block block = block(words, 1);
                block.type = Material.valueOf(words[4]);
                block.data = words.length > 5 ? Byte.parseByte(words[5]) : 0;
            }
            case "break" -> {
                Block block = block(words, 2);
                pluginManager.callEvent(new BlockBreakEvent(block, player(words[1])));
                block.type = Material.AIR;
                block.data = 0;
            }
            case "click" -> {
                String[] type = words[2].split(":");
                ItemStack item = type[0].equals("-") ? null : new ItemStack(Material.valueOf(type[0]));
                if (type.length > 1) {
                    item.setDurability(Short.parseShort(type[1]));
                }
                Block block = words.length > 3 ? block(words, 3) : null;
                Action action = block != null ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR;
                pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), action, item, block));
            }
            case "sign" -> sign(player(words[1]), block(words, 2), line.trim().split(" +", 6)[5]);
            case "kill" -> kill(player(words[1]), words[2]);
            case "tick" -> {
                for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                    world.time = (world.time + 1) % 24000;
                    scheduler.tick();
                }
            }
            case "world" -> print("[world] ", "time " + world.time + ", storm " + world.storm + ", thundering "
                    + world.thundering);
            case "reload" -> {
                disable();
                load(pluginFile);
            }
            default -> {
                if (words[0].startsWith("/")) {
                    command(console, line.trim());
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    command(player(words[0]), line.trim().substring(words[0].length()).trim());
                } else {
                    throw new IllegalArgumentException("no such console line");
                }
            }
        }
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /** The online player of this name, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public List<World> getWorlds() {
        return List.of(world);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Bukkit's broadcastMessage returns an int, the count of recipients, and sends to players.
     * This stub returns nothing and prints one broadcast line whoever is online.
     */
    public void broadcastMessage(String message) {
        print("[broadcast] ", message);
    }

    /** Prints a text line by line, after who gets it, without colour codes. */
    public void print(String who, String text) {
        for (String line : text.replaceAll("\u00a7.", "").split("\n")) {
            out.println(who + line);
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Block block(String[] words, int first) {
        return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
                Integer.parseInt(words[first + 2]));
    }

    private void join(String name) throws ReflectiveOperationException {
        Player player = new Player(this, name, !joined.add(name.toLowerCase()));
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        if (event.joinMessage != null) {
            broadcastMessage(event.joinMessage);
        }
    }

    /** A line /LABEL ARGS reaches the plug-in when its plugin.yml declares LABEL. */
    private void command(CommandSender sender, String text) {
        String[] words = text.substring(1).split(" +");
        Map<?, ?> declared = (Map<?, ?>) ((Map<?, ?>) plugin.description.get("commands")).get(words[0]);
        if (declared == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(String.valueOf(declared.get("usage")).replace("<command>", words[0]));
        }
    }

    /** Places a sign post and writes its lines; they stay unless a handler broke the sign. */
    private void sign(Player player, Block block, String text) throws ReflectiveOperationException {
        block.type = Material.SIGN_POST;
        String[] lines = {"", "", "", ""};
        String[] given = text.split("\\|");
        System.arraycopy(given, 0, lines, 0, Math.min(given.length, 4));
        pluginManager.callEvent(new SignChangeEvent(block, player, lines));
        if (block.type == Material.SIGN_POST) {
            System.arraycopy(lines, 0, block.lines, 0, 4);
        }
    }

    private void kill(Player killer, String target) throws ReflectiveOperationException {
        LivingEntity victim = switch (target.toUpperCase()) {
            case "COW" -> new Cow();
            case "PIG" -> new Pig();
            case "SHEEP" -> new Sheep();
            case "CHICKEN" -> new Chicken();
            default -> player(target);
        };
        victim.killer = killer;
        pluginManager.callEvent(new EntityDeathEvent(victim));
    }
}
