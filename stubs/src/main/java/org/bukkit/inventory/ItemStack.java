// Stand-in for the Bukkit API, which no registry here serves: a number of items of one type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private final int amount;
    private short durability;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public short getDurability() {
        return durability;
    }

    public Material getType() {
        return type;
    }

    @Override
    public String toString() {
        return amount + " " + type + (durability != 0 ? ":" + durability : "");
    }
}
