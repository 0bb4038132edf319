// Stand-in for the Bukkit API, which no registry here serves: one world with a time, weather and blocks.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    public long time;
    public boolean storm, thundering;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public void setTime(long time) {
        this.time = time;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /** The block at these whole coordinates; AIR where nothing was placed. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(new Location(this, x, y, z, 0, 0)));
    }
}
