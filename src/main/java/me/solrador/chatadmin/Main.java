/*
 * Sets up a chat-moderation plug-in. It writes the default config if none exists, binds the
 * chatadmin, clearchat and mutechat commands to their executors, and registers the chat listener.
 * It then starts a repeating task that counts down each player's chat wait in playersTimeOut. The
 * static instance exposes the wait map and the mute flag to other code once onEnable has run.
 */
package me.solrador.chatadmin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.solrador.chatadmin.commands.ChatAdminCommand;
import me.solrador.chatadmin.commands.ClearChatCommand;
import me.solrador.chatadmin.commands.MuteChatCommand;
import me.solrador.chatadmin.events.EventPlayerChat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Null until onEnable assigns it.
	 */
	public static Main instance;
	// Player name to seconds left to wait
	public final Map<String, Integer> playersTimeOut = new ConcurrentHashMap<>();
	private boolean chatMuted;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		getCommand("chatadmin").setExecutor(new ChatAdminCommand());
		getCommand("clearchat").setExecutor(new ClearChatCommand());
		getCommand("mutechat").setExecutor(new MuteChatCommand());
		Bukkit.getPluginManager().registerEvents(new EventPlayerChat(), this);
		// Counts each wait down by a second; removes it when it is up
		Bukkit.getScheduler().runTaskTimer(this, () -> {
			// Runs on the scheduler's thread while chat runs elsewhere, so the map must be
			// concurrent; its weakly consistent keySet allows removal mid-loop, and
			// computeIfPresent returning null drops the entry, so a wait of 3 goes 3, 2, 1, then
			// is removed on the third tick.
			for (final String name : playersTimeOut.keySet())
				playersTimeOut.computeIfPresent(name, (n, seconds) -> seconds > 1 ? seconds - 1 : null);
		}, 20L, 20L);
	}

	public boolean isChatMuted() {
		return chatMuted;
	}

	public void setChatMuted(final boolean chatMuted) {
		this.chatMuted = chatMuted;
	}
}
