// Stand-in: Bukkit isn't served here.
package org.bukkit.entity;

import org.bukkit.*;

public record Player(World getWorld, Location getLocation) {
}
