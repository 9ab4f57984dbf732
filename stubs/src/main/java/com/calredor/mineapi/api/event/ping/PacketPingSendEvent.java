// Stands in for MineAPI's event of a server-list reply about to be sent to a client.
package com.calredor.mineapi.api.event.ping;

import com.calredor.mineapi.api.wrappers.PacketWrapper;

public class PacketPingSendEvent {

	private final String ip;
	private final PacketWrapper packet;

	public PacketPingSendEvent(String ip, PacketWrapper packet) {
		this.ip = ip;
		this.packet = packet;
	}

	public String getIp() {
		return ip;
	}

	public PacketWrapper getPacket() {
		return packet;
	}
}
