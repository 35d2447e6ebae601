// Stand-in: Bukkit isn't served here.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
