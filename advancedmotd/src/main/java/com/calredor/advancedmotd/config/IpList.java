/*
 * Keeps iplist.yml in memory as one static configuration shared by every caller. load must run
 * before getFileConfig or save is used, and changes reach disk only through save.
 */
package com.calredor.advancedmotd.config;

import com.calredor.advancedmotd.AdvancedMotd;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps iplist.yml, which holds the last player name seen under each IP key.
 */
public class IpList {

	private static FileConfiguration fileConfig;

	public static void load() {
		fileConfig = YamlConfiguration.loadConfiguration(getFile());
	}

	public static void save() {
		try {
			fileConfig.save(getFile());
		} catch (IOException e) {
			// A failed write is only printed, so the caller never learns of it.
			e.printStackTrace();
		}
	}

	public static FileConfiguration getFileConfig() {
		return fileConfig;
	}

	private static File getFile() {
		return new File(AdvancedMotd.getInstance().getDataFolder(), "iplist.yml");
	}
}
