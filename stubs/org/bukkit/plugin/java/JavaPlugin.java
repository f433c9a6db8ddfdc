// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	// The one plug-in that this stand-in loads
	private final Path configFile = Path.of("plugins/ChatAdmin/config.yml");
	private FileConfiguration config;

	public abstract void onEnable();

	public Command getCommand(final String name) {
		return Bukkit.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// Copies the jar's config.yml when it is absent
	public void saveDefaultConfig() {
		try {
			if (Files.notExists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Bukkit's reloadConfig also uses the jar's config.yml as defaults; this stub reads only the
	 * file on disk.
	 */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
