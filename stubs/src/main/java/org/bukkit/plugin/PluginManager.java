// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the event handlers of the registered listeners and calls them.
 */
public class PluginManager {

    private final List<Object[]> handlers = new ArrayList<>();

    /**
     * Registers every method of the listener that carries @EventHandler and takes one event.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                this.handlers.add(new Object[]{listener, method});
            }
        }
    }

    /**
     * Prints the event's name, then calls, in the order they were registered, each handler whose
     * parameter accepts it. A handler that throws is reported and the others still run.
     */
    public void callEvent(Event event) {
        System.out.println("[event] " + event.getClass().getSimpleName());
        for (Object[] handler : new ArrayList<>(this.handlers)) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(handler[0], event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                e.printStackTrace();
            }
        }
    }
}
