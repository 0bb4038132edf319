// Stand-in for the Bukkit API, which no registry here serves: what a player did with its hand.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
