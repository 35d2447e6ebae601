// Stand-in: Bukkit isn't served here.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.TNTPrimed;

public class World {
    public final List<TNTPrimed> spawned = new ArrayList<>();

    /**
     * Ignores type, unlike Bukkit, which spawns that class.
     */
    public TNTPrimed spawn(Location location, Class<TNTPrimed> type) {
        TNTPrimed tnt = new TNTPrimed();
        tnt.location = location;
        spawned.add(tnt);
        return tnt;
    }
}
