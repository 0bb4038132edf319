// Stand-in for the Bukkit API, which no registry here serves: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
