// Stand-in for the Bukkit API, which no registry here serves: the items a player holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
    private final Player owner;
    public final List<ItemStack> items = new ArrayList<>();

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    public void addItem(ItemStack item) {
        items.add(item);
        Bukkit.getServer().print("[item] ", owner.getName() + " got " + item);
    }
}
