// Stand-in: Bukkit isn't served here.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed {
    public Location location;
    public String name;

    public void setCustomName(String name) {
        this.name = name;
    }

    /**
     * Prints the name rather than showing a nameplate, unlike Bukkit.
     */
    public void setCustomNameVisible(boolean visible) {
        if (visible) {
            System.out.println("TNT at " + location + ": " + name);
        }
    }
}
