// Stand-in for the Bukkit API, which no registry here serves: a player's inventory, which prints each item put in.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
    private final Player owner;

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    public void addItem(ItemStack item) {
        Bukkit.getServer().print("[item] ", owner.getName() + " got " + item);
    }
}
