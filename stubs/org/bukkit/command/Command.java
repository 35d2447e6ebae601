// Stand-in: Bukkit isn't served here.
package org.bukkit.command;

public record Command(String getName) {
}
