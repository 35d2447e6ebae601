/*
 * Drops lit TNT on every online player on a repeating timer, labelling each one with a randomly
 * chosen joke that shows above it. The start command checks and parses its argument, sets the
 * tntFalling flag and creates the timer task. The stop command clears the flag and cancels that
 * task. The flag therefore makes stop work only after a successful start, and blocks a second
 * start.
 */
package mc.stupidtntfall.stupidtntfall;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class StupidTNTFall extends JavaPlugin {

    /**
     * Set only by a successful start and cleared by stop, so it is true while a started timer has
     * not been stopped.
     */
    private boolean tntFalling = false;
    /**
     * Holds the current timer and is null until the first start; stop relies on the flag check so
     * it never cancels a null task.
     */
    private BukkitRunnable task;
    private List<String> funnyFacts = Arrays.asList(
            "Did you know that pigs can't look up?",
            "Did you notice that TNTs are falling from the sky?",
            "Why did the chicken cross the road? To avoid the falling TNTs!",
            "Fun fact: TNT stands for 'Totally Not Terrifying'!"
    );

    @Override
    public void onEnable() {
        // Plugin startup logic
        getLogger().info("TntFallPlugin has been enabled!");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("TntFallPlugin has been disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Command names match regardless of case; any other command falls through to return false.
        if (command.getName().equalsIgnoreCase("tntfallstart")) {
            if (tntFalling) {
                sender.sendMessage(ChatColor.RED + "TNT is already falling!");
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /tntfallstart <TIME>");
                return true;
            }
            int time;
            try {
                // Input such as "abc" becomes 0 and "-3" stays negative, and both are rejected by
                // the check below.
                time = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                // Non-numeric input is treated as invalid and rejected below
                time = 0;
            }
            if (time <= 0) {
                sender.sendMessage(ChatColor.RED + "Please provide a valid positive number for TIME.");
                return true;
            }
            tntFalling = true;
            startTntFall(time);
            sender.sendMessage(ChatColor.GREEN + "TNT is now falling every " + time + " second(s)!");
            return true;
        } else if (command.getName().equalsIgnoreCase("tntfallstop")) {
            if (!tntFalling) {
                sender.sendMessage(ChatColor.RED + "TNT is not currently falling!");
                return true;
            }
            tntFalling = false;
            task.cancel();
            sender.sendMessage(ChatColor.GREEN + "TNT falling has been stopped!");
            return true;
        }
        return false;
    }

    private void startTntFall(int time) {
        task = new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Spawns the TNT 20 blocks straight above the player, in the player's own
                    // world.
                    TNTPrimed tnt = player.getWorld().spawn(player.getLocation().add(0, 20, 0), TNTPrimed.class);
                    tnt.setCustomName(ChatColor.GOLD + getRandomFunnyFact());
                    tnt.setCustomNameVisible(true);
                }
            }
        };
        // A delay of 0 makes the first drop immediate; the period is in ticks at 20 per second, so
        // a time of 3 repeats every 60 ticks.
        task.runTaskTimer(this, 0, time * 20L);
    }

    private String getRandomFunnyFact() {
        Random random = new Random();
        // nextInt gives an index from 0 to size minus 1, so any of the four strings can be picked.
        return funnyFacts.get(random.nextInt(funnyFacts.size()));
    }
}
