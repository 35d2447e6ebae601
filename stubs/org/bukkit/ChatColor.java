// Stand-in: Bukkit isn't served here.
package org.bukkit;

public final class ChatColor {
    public static final String RED = "§c", GREEN = "§a", GOLD = "§6";
}
