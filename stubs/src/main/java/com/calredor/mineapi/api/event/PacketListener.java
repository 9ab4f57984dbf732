// Stands in for MineAPI's mark of a class holding packet handlers.
package com.calredor.mineapi.api.event;

public interface PacketListener {
}
