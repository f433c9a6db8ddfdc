// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;

	public Player(final String name, final Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(final String permission) {
		return permissions.contains(permission);
	}

	// What the player gets is printed as [NAME] TEXT
	@Override
	public void sendMessage(final String message) {
		System.out.println("[" + name + "] " + message);
	}
}
