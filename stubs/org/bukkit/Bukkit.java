// Stand-in for Bukkit and its server, which no registry serves.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    private static JavaPlugin plugin;
    private static Map<?, ?> yml;

    /**
     * Real Bukkit returns a Collection that callers can't change; this stub hands out its own
     * mutable list.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static World load(String... names) throws Exception {
        yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        World world = new World();
        players.clear();
        for (String name : names) {
            players.add(new Player(world, new Location(16 * players.size(), 64, 0)));
        }
        return world;
    }

    public static synchronized void tick() {
        BukkitRunnable.tick();
    }

    /**
     * Returns nothing, unlike Bukkit, which returns a boolean.
     */
    public static synchronized void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" +");
        if (((Map<?, ?>) yml.get("commands")).containsKey(words[0])) {
            plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command.");
        }
    }

    public static void main(String[] args) throws Exception {
        load(args);
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(Bukkit::tick, 50, 50, TimeUnit.MILLISECONDS);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> dispatchCommand(System.out::println, line));
        plugin.onDisable();
        System.exit(0);
    }
}
