/*
 * Filters every chat message through up to four checks in a fixed order: global mute, staff chat,
 * per-player timeout and uppercase limiting. Each check can cancel the message and return early,
 * so a later check only runs when the earlier ones let the message pass. The mute flag and the
 * timeout map are read from the shared Main instance.
 */
package me.solrador.chatadmin.events;

import me.solrador.chatadmin.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventPlayerChat implements Listener {

	@EventHandler
	public void playerChatEvent(final AsyncPlayerChatEvent e) {
		// Players holding chatadmin.mutechat can still talk while chat is muted.
		if (Main.instance.isChatMuted() && !e.getPlayer().hasPermission("chatadmin.mutechat")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("mutechat.messages.chat")));
			return;
		}
		// Messages starting with "~" go to staff chat only
		if (Main.instance.getConfig().getBoolean("staffchat.enabled") && e.getMessage().startsWith("~")) {
			if (e.getPlayer().hasPermission("chatadmin.staffchat")) {
				e.setCancelled(true);
				String message = e.getMessage();
				// Only the leading tilde is stripped, so a message such as "~hi ~all" is relayed
				// as "hi ~all".
				message = message.replaceFirst("~", "");
				for (final Player p : Bukkit.getOnlinePlayers())
					if (p.hasPermission("chatadmin.staffchat"))
						p.sendMessage(ChatColor.DARK_AQUA.toString() + ChatColor.BOLD + "STAFF " + ChatColor.DARK_AQUA + e.getPlayer().getName() + ": " + ChatColor.GREEN + message);
				return;
			}
			// The event is not cancelled here, so the message continues through the remaining
			// checks and may appear in public chat with its tilde.
			e.getPlayer().sendMessage(ChatColor.RED + "You do not have permission to access staff chat.");
		}
		if (Main.instance.getConfig().getBoolean("timeout.enabled") && !e.getPlayer().hasPermission("chatadmin.timeout"))
			if (Main.instance.playersTimeOut.containsKey(e.getPlayer().getName())) {
				String message = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("timeout.messages.chat"));
				// %seconds% shows whatever value is currently stored for this player.
				message = message.replace("%seconds%", "" + Main.instance.playersTimeOut.get(e.getPlayer().getName()));
				e.getPlayer().sendMessage(message);
				e.setCancelled(true);
				return;
			} else
				Main.instance.playersTimeOut.put(e.getPlayer().getName(), Main.instance.getConfig().getInt("timeout.time"));
		if (Main.instance.getConfig().getBoolean("uppercaseprevention.enabled") && !e.getPlayer().hasPermission("chatadmin.uppercase")) {
			final int threshold = Main.instance.getConfig().getInt("uppercaseprevention.threshold");
			int count = 0;
			String msg = e.getMessage();
			// Messages of three characters or fewer are never checked.
			if (msg.length() > 3) {
				for (int i = 0; i < msg.length(); i++) {
					final char ch = msg.charAt(i);
					if (ch >= 'A' && ch <= 'Z')
						count++;
				}
				// Share of uppercase letters in percent
				final double percent = (double) count * 100 / msg.length();
				if (percent > threshold) {
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("uppercaseprevention.messages.chat")));
					// Over the threshold, the whole message is lowercased rather than cancelled.
					msg = msg.toLowerCase();
					e.setMessage(msg);
				}
				return;
			}
		}
	}
}
