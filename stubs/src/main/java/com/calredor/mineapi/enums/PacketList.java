// Stands in for MineAPI's list of packet kinds, each named as the packet's class.
package com.calredor.mineapi.enums;

public enum PacketList {
	PacketStatusOutServerInfo
}
