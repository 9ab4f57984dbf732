/*
 * Drives the plugin end to end through the stub Server. Each test deletes the files left in
 * plugins/AdvancedMotd and starts a server with a chosen MineAPI version and config.yml text. It
 * then sends console lines and checks the replies and the files written. The test object is itself
 * the command sender, so replies collect in its buffer and the op flag answers every permission
 * check.
 */
package com.calredor.advancedmotd;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

public class AdvancedMotdTest implements CommandSender {

	private final File dir = new File("plugins/AdvancedMotd");
	private final StringBuilder out = new StringBuilder();
	private boolean op = true;
	private Server server;

	@Before
	public void clean() {
		for (String name : new String[] { "config.yml", "old_config.yml", "iplist.yml" }) {
			new File(dir, name).delete();
		}
		// The plugin's config is static, so it is cleared here to make the assertNull after
		// refused starts meaningful.
		AdvancedMotd.config = null;
	}

	private boolean start(String mineApi, String config) throws Exception {
		if (config != null) {
			dir.mkdirs();
			Files.write(new File(dir, "config.yml").toPath(), config.getBytes());
		}
		server = new Server();
		if (mineApi != null) {
			server.load("MineAPI", mineApi, "com.calredor.mineapi.MineAPI");
		}
		// Each call builds a new Server, so plugins from an earlier start are gone. The result is
		// whether AdvancedMotd is still enabled once its onEnable returns.
		return server.load("AdvancedMotd", "1", AdvancedMotd.class.getName()).enabled;
	}

	public void sendMessage(String message) {
		out.append(message).append('\n');
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	private String run(String line) throws Exception {
		out.setLength(0);
		server.run(this, line);
		return out.toString();
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()));
	}

	@Test
	public void startNeedsMineApi210OrLater() throws Exception {
		// || stops at the first true, so any one of these starts succeeding fails the assertion.
		assertFalse(start(null, null) || start("1.9.0", null) || start("2.0.5", null));
		assertNull(AdvancedMotd.config);
		assertTrue(start("3.0.0", null) && start("2.1.0", null));
		assertTrue(read("config.yml").contains("ConfigVersion: 2"));
	}

	@Test
	public void version1ConfigIsKeptAndReplaced() throws Exception {
		start("2.1.0", "ConfigVersion: 1\n");
		assertEquals("ConfigVersion: 1\n", read("old_config.yml"));
		assertTrue(read("config.yml").contains("ConfigVersion: 2"));
	}

	@Test
	public void pingShowsLastNameJoinedFromIp() throws Exception {
		start("2.1.0", null);
		assertTrue(run("ping 127.0.0.1").contains("Guest ❤"));
		run("join Steve 127.0.0.1");
		run("join Alex 127.0.0.1");
		// Alex replaces Steve: only the last name joined from an IP is kept.
		assertEquals("/127_0_0_1: Alex\n", read("iplist.yml"));
		assertEquals("version: Alex ❤ (protocol 1)\nmotd: Welcome back, Alex!\nHave a nice game.\n"
				+ "players: [Hello Alex, Have fun!]\n", run("ping 127.0.0.1"));
	}

	@Test
	public void switchesOffKeepServerReply() throws Exception {
		start("2.1.0", "ConfigVersion: 2\nPlayerCountMessageEnable: false\nChangeMotd: false\nFakePlayerListEnable: false\n");
		// With all three switches off, the reply is the stub server's own, untouched.
		assertEquals("version: Server 1.8.8 (protocol 47)\nmotd: A Minecraft Server\nplayers: []\n",
				run("ping 127.0.0.1"));
	}

	@Test
	public void setPlayerCountMessage() throws Exception {
		start("2.1.0", null);
		op = false;
		assertTrue(run("advancedmotd setplayercountmessage No").contains("permission"));
		op = true;
		assertTrue(run("advancedmotd setplayercountmessage").contains("Usage: /AdvancedMotd"));
		assertTrue(run("advancedmotd other").contains("<Message> - Change"));
		run("advancedmotd setPlayerCountMessage Hello world");
		assertTrue(read("config.yml").contains("PlayerCountMessage: Hello world\n"));
	}
}
