// Stands in for the MineAPI plugin.
package com.calredor.mineapi;

import com.calredor.mineapi.api.PacketHandler;
import com.calredor.mineapi.api.event.PacketListener;
import com.calredor.mineapi.api.event.ping.PacketPingSendEvent;
import com.calredor.mineapi.api.wrappers.PacketWrapper;
import com.calredor.mineapi.api.wrappers.ServerPingWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * sendPacket calls each method of a registered listener whose PacketHandler listenType name equals
 * the packet's simple class name, always passing a PacketPingSendEvent; onEnable must run first to
 * set instance.
 */
public class MineAPI extends JavaPlugin {

	public static CommandSender console;
	private static MineAPI instance;
	private final List<PacketListener> listeners = new ArrayList<>();

	@Override
	public void onEnable() {
		console = Bukkit.getConsoleSender();
		instance = this;
	}

	public static void registerPacketListener(JavaPlugin plugin, PacketListener listener) {
		instance.listeners.add(listener);
	}

	// The managers are the plugin itself here.
	public static MineAPI getNmsManager() {
		return instance;
	}

	public static MineAPI getConfigManager() {
		return instance;
	}

	public MineAPI getSymbolsConfig() {
		return this;
	}

	public ServerPingWrapper getServerPingWrapper(Object serverPing) {
		return new ServerPingWrapper(serverPing);
	}

	public String removeSymbols(String text) {
		return text.replace(":heart:", "❤").replace(":star:", "★");
	}

	// Called by the server as it sends a packet.
	public void sendPacket(String ip, Object packet) throws Exception {
		for (PacketListener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				final PacketHandler handler = method.getAnnotation(PacketHandler.class);
				if (handler != null && handler.listenType().name().equals(packet.getClass().getSimpleName())) {
					method.invoke(listener, new PacketPingSendEvent(ip, new PacketWrapper(packet)));
				}
			}
		}
	}
}
