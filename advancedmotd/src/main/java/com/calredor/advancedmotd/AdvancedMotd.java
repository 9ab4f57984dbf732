/*
 * Runs the plugin: if MineAPI 2.1 or later is enabled, it loads the config and IP list and
 * registers the command, the join listener and the packet listener; otherwise it disables itself.
 * On each join it records the player's name under their IP in IpList. On each outgoing server-info
 * status packet, it reads the ping object from the packet by reflection. It then rewrites the
 * version name, MOTD and hover player list as MotdConfig directs, with variables filled in for the
 * requesting IP, and writes the ping back. The static config and instance are set in onEnable, so
 * handlers and commands depend on it having run.
 */
package com.calredor.advancedmotd;

import com.calredor.advancedmotd.commands.AdvancedMotdCommand;
import com.calredor.advancedmotd.config.IpList;
import com.calredor.advancedmotd.config.MotdConfig;
import com.calredor.mineapi.MineAPI;
import com.calredor.mineapi.api.PacketHandler;
import com.calredor.mineapi.api.ReflectionAPI;
import com.calredor.mineapi.api.event.PacketListener;
import com.calredor.mineapi.api.event.ping.PacketPingSendEvent;
import com.calredor.mineapi.api.wrappers.ChatComponentWrapper;
import com.calredor.mineapi.api.wrappers.PacketWrapper;
import com.calredor.mineapi.api.wrappers.ServerPingWrapper;
import com.calredor.mineapi.enums.PacketList;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedMotd extends JavaPlugin implements Listener, PacketListener {

	public static final String PREFIX = ChatColor.GRAY + "[" + ChatColor.DARK_AQUA + "Advanced" + ChatColor.DARK_GREEN
			+ "Motd" + ChatColor.GRAY + "]" + ChatColor.RESET + " ";
	/**
	 * Shared with the command classes, which change, save and reload it directly; it stays null if
	 * onEnable stops before loading it.
	 */
	public static MotdConfig config;
	private static AdvancedMotd instance;

	@Override
	public void onEnable() {

		// Set before the version checks, so getInstance returns this plugin even when it is about
		// to disable itself.
		instance = this;

		if (Bukkit.getServer().getPluginManager().isPluginEnabled("MineAPI")) {

			final String version = Bukkit.getServer().getPluginManager().getPlugin("MineAPI").getDescription()
					.getVersion();
			// Reads single characters at fixed positions: "2.1.0" gives major 2 (index 0) and
			// minor 1 (index 2).
			final int version_major = Integer.valueOf(version.substring(0, 1));
			final int version_minor = Integer.valueOf(version.substring(2, 3));

			if (version_major < 2) {
				Bukkit.getConsoleSender().sendMessage(PREFIX + ChatColor.RED + " MineAPI v" + version
						+ " but you must have MineAPI v2.0.0 or later, AdvancedMotd was disabled!");
				forceDisable();
				return;
			}

			// Major versions below 2 were already rejected, so this branch only catches 2.0.x.
			if (version_major == 2 && version_minor < 1) {
				Bukkit.getConsoleSender().sendMessage(PREFIX + ChatColor.RED + " MineAPI v" + version
						+ " but you must have MineAPI v2.1.0 or later, AdvancedMotd was disabled!");
				forceDisable();
				return;
			}

			// The config is loaded before any listener is registered, because both handlers read
			// it.
			config = new MotdConfig(new File(getDataFolder(), "config.yml"), this);
			IpList.load();

			getCommand("advancedmotd").setExecutor(new AdvancedMotdCommand());
			Bukkit.getPluginManager().registerEvents(this, this);

			MineAPI.registerPacketListener(this, this);

		} else {

			// Without MineAPI nothing is registered and the plugin turns itself off with no
			// message.
			forceDisable();

		}

	}

	public static AdvancedMotd getInstance() {
		return instance;
	}

	private void forceDisable() {
		Bukkit.getServer().getPluginManager().disablePlugin(this);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		final String ip = player.getAddress().toString().split(":")[0].replace('.', '_');

		// The name is written when the key is missing, holds no string value, or holds a different
		// name; a matching name causes no write.
		if (IpList.getFileConfig().contains(ip)) {
			final String value = IpList.getFileConfig().getString(ip);
			if (value == null) {
				IpList.getFileConfig().set(ip, player.getName());
				// Every write is saved to disk at once and then the file is loaded again.
				IpList.save();
				IpList.load();
			} else {
				if (!value.equals(player.getName())) {
					IpList.getFileConfig().set(ip, player.getName());
					IpList.save();
					IpList.load();
				}
			}

		} else {
			IpList.getFileConfig().set(ip, player.getName());
			IpList.save();
			IpList.load();
		}

	}

	@PacketHandler(listenType = PacketList.PacketStatusOutServerInfo)
	public void onServerInfoSend(PacketPingSendEvent e) {
		// Built the same way as the join key, so the same IP maps to the same IpList entry.
		final String ip = e.getIp().split(":")[0].replace('.', '_');
		final PacketWrapper packetWrapper = e.getPacket();
		// The ping object lives in the packet field named "b"; it is edited through a wrapper, and
		// the result is put back into that same field at the end.
		final Field serverPingField = ReflectionAPI.getField(packetWrapper.getPacketClass(), "b", true);
		final Object serverPing = ReflectionAPI.getValue(packetWrapper.getPacket(), serverPingField);
		final ServerPingWrapper ping = MineAPI.getNmsManager().getServerPingWrapper(serverPing);

		if (config.isPlayerCountMessageEnabled()) {
			ping.setVersionName(MineAPI.getConfigManager().getSymbolsConfig().removeSymbols(
					AdvancedMotdUtils.replaceVariable(config.getPlayerCountMessage(), ip)));
			ping.setProtocolVersion(1);
		}

		if (config.allowChangeMotd()) {
			final String motd_line1 = AdvancedMotdUtils.replaceVariable(config.getMotdLine1(), ip);
			final String motd_line2 = AdvancedMotdUtils.replaceVariable(config.getMotdLine2(), ip);
			// The two configured lines are joined with a newline to form a two-line MOTD.
			final String motd = motd_line1 + "\n" + motd_line2;
			ping.setMotd(ChatComponentWrapper.makeChatComponentByText(motd));
		}

		if (config.isFakePlayerListEnable()) {
			List<OfflinePlayer> fakePlayers = new ArrayList<>();
			for (String msg : config.getFakePlayerList()) {
				// Each configured entry, after variable replacement, becomes an OfflinePlayer
				// looked up by name, and the resulting list replaces the ping's player list.
				fakePlayers.add(Bukkit.getOfflinePlayer(AdvancedMotdUtils.replaceVariable(msg, ip)));
			}
			ping.setPlayerList(fakePlayers);
		}

		// Converts the edited wrapper back and stores it in field "b" of the packet about to be
		// sent.
		ReflectionAPI.setValue(packetWrapper.getPacket(), serverPingField, ping.toServerPing());
	}

}
