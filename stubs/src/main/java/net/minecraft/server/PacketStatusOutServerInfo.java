// Stands in for the status packet; field b holds the server-list reply.
package net.minecraft.server;

import java.util.List;

public class PacketStatusOutServerInfo {

	public ServerPing b;

	public PacketStatusOutServerInfo(ServerPing b) {
		this.b = b;
	}

	public static class ServerPing {
		public String versionName;
		public int protocol;
		public Object motd;
		public List<String> players;

		public ServerPing(String versionName, int protocol, Object motd, List<String> players) {
			this.versionName = versionName;
			this.protocol = protocol;
			this.motd = motd;
			this.players = players;
		}
	}
}
