/*
 * Handles the chatadmin command. Senders without the chatadmin.reload permission only see a framed
 * info banner. Senders with it have the plugin configuration reloaded from disk, then see the same
 * banner with a confirmation line.
 */
package me.solrador.chatadmin.commands;

import me.solrador.chatadmin.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatAdminCommand implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		// The name check lets the executor ignore any other command it is bound to by returning
		// false.
		if (cmd.getName().equalsIgnoreCase("chatadmin")) {
			// Missing reload permission is not an error here: such senders still get the banner,
			// just without a reload.
			if (!sender.hasPermission("chatadmin.reload")) {
				sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
				sender.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "ChatAdmin v1.0");
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC);
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "Created by examplecreator");
				sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
			} else {
				// The reload runs before the banner so the confirmation is only sent after the new
				// configuration is in place.
				Main.instance.reloadConfig();
				sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
				sender.sendMessage(ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD + "ChatAdmin v1.0");
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC);
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.BOLD + ">>> Configuration reloaded <<<");
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC);
				sender.sendMessage(ChatColor.GRAY.toString() + ChatColor.ITALIC + "Created by examplecreator");
				sender.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH + "-----------------");
			}
			// Returning true covers both branches, so Bukkit never shows the usage text for this
			// command.
			return true;
		}
		return false;
	}
}
