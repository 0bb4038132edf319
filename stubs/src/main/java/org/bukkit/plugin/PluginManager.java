// Stand-in for the Bukkit API, which no registry here serves: holds the permissions and calls the event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public final Set<String> permissions = new LinkedHashSet<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void addPermission(Permission permission) {
        permissions.add(permission.getName());
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    /** Calls every handler whose parameter is this event's class. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0] == event.getClass()) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(handler.getKey().getName() + " failed: " + e.getCause(), e.getCause());
                }
            }
        }
    }

    /** Forgets the handlers and permissions of a disabled plug-in. */
    public void clear() {
        handlers.clear();
        permissions.clear();
    }
}
