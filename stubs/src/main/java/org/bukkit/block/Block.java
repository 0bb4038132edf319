// Stand-in for the Bukkit API, which no registry here serves: one block of the world, its type and data.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    public Material type = Material.AIR;
    /** A crop's growth stage. */
    public byte data;
    /** A sign's four lines. */
    public final String[] lines = {"", "", "", ""};

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public Location getLocation() {
        return location;
    }

    public BlockState getState() {
        boolean sign = type == Material.SIGN_POST || type == Material.WALL_SIGN || type == Material.SIGN;
        return sign ? new Sign(lines.clone()) : new BlockState();
    }

    public boolean breakNaturally() {
        Bukkit.getServer().print("[broken] ", type + " at " + location + " drops as an item");
        type = Material.AIR;
        data = 0;
        return true;
    }
}
