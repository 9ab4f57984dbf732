// Stands in for Bukkit's access to the server, which is its own plugin manager and console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> name;
	}
}
