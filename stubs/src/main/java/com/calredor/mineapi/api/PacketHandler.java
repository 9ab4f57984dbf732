// Stands in for MineAPI's mark of a method that handles one kind of packet.
package com.calredor.mineapi.api;

import com.calredor.mineapi.enums.PacketList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PacketHandler {
	PacketList listenType();
}
