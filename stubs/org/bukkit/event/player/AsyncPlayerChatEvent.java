// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this event carries no format or recipient set.
 */
public class AsyncPlayerChatEvent {

	private final Player player;
	private String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(final Player player, final String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(final boolean cancelled) {
		this.cancelled = cancelled;
	}
}
