// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<String, Object> root;

	public FileConfiguration(final Map<String, Object> root) {
		this.root = root;
	}

	// A value by its dotted path, as "timeout.time"
	private Object get(final String path) {
		Object value = root;
		for (final String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public boolean getBoolean(final String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(final String path) {
		return get(path) instanceof final Number number ? number.intValue() : 0;
	}

	public String getString(final String path) {
		return (String) get(path);
	}
}
