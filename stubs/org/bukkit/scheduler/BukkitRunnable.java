// Stand-in: Bukkit isn't served here.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> tasks = new ArrayList<>();
    private long due, period;

    /**
     * Returns nothing and allows scheduling twice, unlike Bukkit, which throws.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        due = delay;
        this.period = period;
        tasks.add(this);
    }

    public void cancel() {
        tasks.remove(this);
    }

    public static void tick() {
        for (BukkitRunnable task : List.copyOf(tasks)) {
            if (--task.due <= 0) {
                task.due = task.period;
                task.run();
            }
        }
    }
}
