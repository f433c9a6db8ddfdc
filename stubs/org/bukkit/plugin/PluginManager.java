// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(final Listener listener, final Object plugin) {
		listeners.add(listener);
	}

	// The event reaches each @EventHandler method that takes its type
	public void callEvent(final Object event) throws ReflectiveOperationException {
		for (final Listener listener : listeners)
			for (final Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
}
