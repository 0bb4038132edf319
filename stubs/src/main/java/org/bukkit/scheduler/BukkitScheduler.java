// Stand-in for the Bukkit API, which no registry here serves: runs repeating tasks as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    /** Each task's next tick and period. */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + delay, period});
        return tasks.size();
    }

    /** One tick: runs each task that has fallen due. */
    public void tick() {
        currentTick++;
        for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
            if (task.getValue()[0] <= currentTick) {
                task.getValue()[0] = currentTick + task.getValue()[1];
                task.getKey().run();
            }
        }
    }

    public void cancelTasks() {
        tasks.clear();
    }
}
