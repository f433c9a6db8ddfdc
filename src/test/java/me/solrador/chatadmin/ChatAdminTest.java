/*
 * Drives the plug-in end to end through the console stub. Each test joins players as
 * NAME=PERMISSION,..., dispatches lines as them, and searches the text each player received,
 * printed as [NAME] TEXT. Output goes to one buffer per test instance, so each assertion sees
 * everything since run. The reload test rewrites the on-disk config and restores it in finally, so
 * later tests read the saved file.
 */
package me.solrador.chatadmin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ChatAdminTest {

	private final ByteArrayOutputStream got = new ByteArrayOutputStream();

	// Starts the plug-in through the console
	private String run(final String players, final String... lines) throws Exception {
		System.setOut(new PrintStream(got, true, "UTF-8"));
		Bukkit.start(players.split(" "));
		return send(lines);
	}

	private String send(final String... lines) throws Exception {
		for (final String line : lines)
			Bukkit.dispatch(line);
		// Strips each section sign and the character after it, the Minecraft colour codes, so
		// assertions match plain text.
		return got.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private static void assertHas(final String text, final String... parts) {
		for (final String part : parts)
			assertTrue(text.contains(part), part);
	}

	@Test
	void chatAdminReloadsConfig() throws Exception {
		// Bob lacks both permissions, so he should get the version line and a refusal while ann's
		// commands come later.
		String text = run("ann=chatadmin.reload,chatadmin.clearchat bob", "bob /chatadmin", "bob /clearchat");
		assertHas(text, "[bob] ChatAdmin v1.0", "[bob] You do not have permission.");
		final Path config = Path.of("plugins/ChatAdmin/config.yml");
		final String saved = Files.readString(config);
		try {
			// Only the first "enabled: true" in the file is flipped; the finally block writes the
			// saved text back even if send throws.
			Files.writeString(config, saved.replaceFirst("enabled: true", "enabled: false"));
			text = send("ann /chatadmin", "ann /clearchat");
		} finally {
			Files.writeString(config, saved);
		}
		assertHas(text, "[ann] >>> Configuration reloaded");
		// After the reload, ann's /clearchat must be the last output line, so no clearing lines or
		// announcement may follow it.
		assertTrue(text.endsWith("[ann] /clearchat\n"));
	}

	@Test
	void clearChat() throws Exception {
		final String text = run("ann=chatadmin.clearchat bob", "ann /clearchat");
		// Clearing sends 100 empty lines to every player, interleaved in join order, then the
		// announcement to each.
		assertHas(text, "[ann] \n[bob] \n".repeat(100) + "[ann] Chat cleared by ann.\n[bob] Chat");
	}

	@Test
	void muteChat() throws Exception {
		final String text = run("ann=chatadmin.mutechat bob", "ann /mutechat", "bob hi", "ann hey", "ann /mutechat", "bob yo");
		assertHas(text, "[bob] Chat muted by ann.", "[bob] Chat is muted.", "[bob] <ann> hey", "[bob] Chat unmuted by ann.", "<bob> yo");
		assertFalse(text.contains("<bob> hi"));
	}

	@Test
	void staffChat() throws Exception {
		// Lines starting with "~" go to staff chat; bob's attempt is refused and then broadcast
		// unchanged as normal chat.
		final String text = run("ann=chatadmin.staffchat bob", "ann ~plan", "bob ~psst");
		assertHas(text, "[ann] STAFF ann: plan", "[bob] You do not have permission to access", "[ann] <bob> ~psst");
		assertFalse(text.contains("[bob] STAFF"));
	}

	@Test
	void timeout() throws Exception {
		final String text = run("bob", "bob a", "bob b");
		// The countdown task may tick between messages, so any wait from 1 to 3 seconds is
		// accepted.
		assertTrue(text.matches("(?s).*\\[bob] Wait [1-3] seconds.*"));
		assertFalse(text.contains("<bob> b"));
		// Polls every 100 ms for up to 10 seconds until the timer removes bob's wait.
		for (int i = 0; i < 100 && Main.instance.playersTimeOut.containsKey("bob"); i++)
			Thread.sleep(100);
		assertHas(send("bob c"), "<bob> c");
	}

	@Test
	void capitals() throws Exception {
		// The test expects the all-capitals message to be lowered with a warning, while "HEY"
		// passes unchanged.
		final String text = run("bob=chatadmin.timeout", "bob HELLO THERE", "bob HEY");
		assertHas(text, "[bob] No capitals, please.", "<bob> hello there", "<bob> HEY");
	}
}
