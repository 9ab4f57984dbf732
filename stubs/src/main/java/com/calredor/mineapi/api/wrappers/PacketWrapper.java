// Stands in for MineAPI's wrapper of a packet.
package com.calredor.mineapi.api.wrappers;

public class PacketWrapper {

	private final Object packet;

	public PacketWrapper(Object packet) {
		this.packet = packet;
	}

	public Object getPacket() {
		return packet;
	}

	public Class<?> getPacketClass() {
		return packet.getClass();
	}
}
