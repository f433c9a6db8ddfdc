/*
 * Toggles the plugin-wide chat mute flag on Main and broadcasts a configured mute or unmute
 * announcement naming the sender.
 */
package me.solrador.chatadmin.commands;

import me.solrador.chatadmin.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MuteChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("mutechat")) {
			if (!Main.instance.getConfig().getBoolean("mutechat.enabled"))
				return false;
			if (!sender.hasPermission("chatadmin.mutechat")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission.");
				return true;
			}
			String message = null;
			// The text is chosen from the state before the toggle, so a currently muted chat gets
			// the unmute message.
			if (Main.instance.isChatMuted())
				message = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("mutechat.messages.commandunmute"));
			else
				message = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("mutechat.messages.commandmute"));
			// The flag flips only after the message is picked; swapping these steps would announce
			// the wrong action.
			Main.instance.setChatMuted(!Main.instance.isChatMuted());
			message = message.replace("%player%", sender.getName());
			Bukkit.broadcastMessage(message);
			return true;
		}
		return false;
	}
}
