// Stands in for MineAPI's wrapper of a server-list reply; it edits a copy of the reply it is given.
package com.calredor.mineapi.api.wrappers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.PacketStatusOutServerInfo.ServerPing;

import org.bukkit.OfflinePlayer;

public class ServerPingWrapper {

	private final ServerPing ping;

	public ServerPingWrapper(Object serverPing) {
		final ServerPing from = (ServerPing) serverPing;
		ping = new ServerPing(from.versionName, from.protocol, from.motd, from.players);
	}

	public void setVersionName(String versionName) {
		ping.versionName = versionName;
	}

	public void setProtocolVersion(int protocol) {
		ping.protocol = protocol;
	}

	public void setMotd(Object motd) {
		ping.motd = motd;
	}

	public void setPlayerList(List<OfflinePlayer> players) {
		ping.players = new ArrayList<>();
		for (OfflinePlayer player : players) {
			ping.players.add(player.getName());
		}
	}

	public Object toServerPing() {
		return ping;
	}
}
