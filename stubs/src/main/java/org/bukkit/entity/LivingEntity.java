// Stand-in for the Bukkit API, which no registry here serves: a creature that can die, and who killed it.
package org.bukkit.entity;

public class LivingEntity {
    public Player killer;

    public Player getKiller() {
        return killer;
    }
}
