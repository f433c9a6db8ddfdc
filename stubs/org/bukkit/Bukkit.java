// Stand-in: no registry here serves the Bukkit API.
// Its main is the console that plays the server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final Map<String, Command> commands = new HashMap<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static PluginManager pluginManager;

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Bukkit's broadcastMessage returns the recipient count as an int; this stub returns nothing.
	 */
	public static void broadcastMessage(final String message) {
		for (final Player player : players.values())
			player.sendMessage(message);
	}

	public static Command getPluginCommand(final String name) {
		return commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	// Joins the players, NAME=PERMISSION,..., and loads plugin.yml
	public static void start(final String[] args) throws ReflectiveOperationException {
		players.clear();
		commands.clear();
		pluginManager = new PluginManager();
		for (final String arg : args) {
			final String[] parts = arg.split("[=,]");
			players.put(parts[0], new Player(parts[0], Set.of(Arrays.copyOfRange(parts, 1, parts.length))));
		}
		final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
		((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
	}

	// One line, NAME TEXT: a command when TEXT starts with "/", else chat
	public static void dispatch(final String line) throws ReflectiveOperationException {
		final String[] parts = line.split(" ", 2);
		final Player player = players.get(parts[0]);
		if (parts[1].startsWith("/")) {
			final String[] words = parts[1].substring(1).split(" ");
			commands.get(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		// Bukkit fires player chat asynchronously and formats it with the event's format and
		// recipients; here it runs on the calling thread.
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, parts[1]);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			broadcastMessage("<" + player.getName() + "> " + event.getMessage());
	}

	public static void main(final String[] args) throws Exception {
		start(args);
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			dispatch(in.nextLine());
		System.exit(0);
	}
}
