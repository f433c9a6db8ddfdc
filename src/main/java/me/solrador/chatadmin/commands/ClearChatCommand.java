/*
 * Clears chat for everyone by sending each online player a configurable number of blank lines. It
 * then broadcasts a configured announcement naming the sender.
 */
package me.solrador.chatadmin.commands;

import me.solrador.chatadmin.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			// When disabled in config, returning false makes Bukkit reply with the command's usage
			// text instead of clearing.
			if (!Main.instance.getConfig().getBoolean("clearchat.enabled"))
				return false;
			if (!sender.hasPermission("chatadmin.clearchat")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission.");
				return true;
			}
			// Push old messages out of view with blank lines
			for (int i = 0; i < Main.instance.getConfig().getInt("clearchat.lines"); i++)
				for (final Player p : Bukkit.getOnlinePlayers())
					p.sendMessage(ChatColor.WHITE.toString());
			String message = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("clearchat.messages.command"));
			// The config text is colour-translated first, then %player% becomes the sender's name.
			message = message.replace("%player%", sender.getName());
			Bukkit.broadcastMessage(message);
			return true;
		}
		return false;
	}
}
