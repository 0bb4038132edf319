// Stand-in for the Bukkit API, which no registry here serves: a copy of a block's state.
package org.bukkit.block;

public class BlockState {
}
