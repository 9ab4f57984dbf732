package com.calredor.advancedmotd.config;

import com.calredor.advancedmotd.AdvancedMotd;
import com.calredor.mineapi.MineAPI;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps config.yml. Getters fall back to DataPathOfConfig defaults when a key is missing.
 */
public class MotdConfig {

	private AdvancedMotd pl;
	private File configFile;
	private FileConfiguration config;

	public MotdConfig(File file, final AdvancedMotd plugin) {
		MineAPI.console
				.sendMessage(AdvancedMotd.PREFIX + ChatColor.GREEN + "Starting load configuration...");
		// A missing file is first copied from the bundled resource of the same name.
		if (!file.exists()) {
			plugin.saveResource(file.getName(), true);
		}
		config = YamlConfiguration.loadConfiguration(file);
		configFile = file;
		pl = plugin;
		MineAPI.console
				.sendMessage(AdvancedMotd.PREFIX + ChatColor.GREEN + "Configuration was loaded successfully!...");
		// Only ConfigVersion 2 is accepted. A missing key reads as 0 and takes the delete branch.
		if (!config.contains("ConfigVersion") || config.getInt("ConfigVersion") != 2) {
			MineAPI.console
					.sendMessage(AdvancedMotd.PREFIX + ChatColor.DARK_RED + "[Error]" + ChatColor.RED
							+ " The file \"config.yml\" was invalid or outdated! Deleting and generating it...");
			if (config.getInt("ConfigVersion") == 1) {
				// A version 1 file is kept as old_config.yml before a fresh default replaces
				// config.yml.
				file.renameTo(new File(plugin.getDataFolder(), "old_config.yml"));
			} else {
				file.delete();
			}
			// Replace is true, so the bundled default overwrites whatever is left at this path.
			plugin.saveResource(file.getName(), true);
			reload();
		}
	}

	public void reload() {
		MineAPI.console
				.sendMessage(AdvancedMotd.PREFIX + ChatColor.GREEN + "Reloading configuration...");
		// Recreates the default if the file was removed while running.
		if (!configFile.exists()) {
			pl.saveResource(configFile.getName(), true);
		}
		config = YamlConfiguration.loadConfiguration(configFile);
		MineAPI.console
				.sendMessage(AdvancedMotd.PREFIX + ChatColor.GREEN + "Configuration was reloaded successfully!...");
	}

	public void save() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return The player count message.
	 */
	public String getPlayerCountMessage() {
		return config.getString(
				DataPathOfConfig.PlayerCountMessage.getPath(),
				DataPathOfConfig.PlayerCountMessage.getStringValue());
	}

	/**
	 * Set a new player count message.
	 * 
	 * @param playerCountMessage
	 *            is the new player count message.
	 */
	public void setPlayerCountMessage(String playerCountMessage) {
		// The change stays in memory until save() is called.
		config.set(DataPathOfConfig.PlayerCountMessage.getPath(), playerCountMessage);
	}

	/**
	 * @return true for the player count enable, false in other case.
	 */
	public boolean isPlayerCountMessageEnabled() {
		// Defaults to true when the key is absent, not to a DataPathOfConfig value.
		return config.getBoolean(
				DataPathOfConfig.PlayerCountMessageEnable.getPath(), true);
	}

	/**
	 * @return a list which shows as the "player count hover". Enable/disable is set in the configuration.
	 */
	public List<String> getFakePlayerList() {
		// getStringList returns an empty list for a missing path, so this check is what lets the
		// default list apply. An explicit empty list stays empty.
		if(config.contains(DataPathOfConfig.FakePlayerList.getPath())) {
			return config.getStringList(DataPathOfConfig.FakePlayerList.getPath());
		}
		return DataPathOfConfig.FakePlayerList.getListStringValue();
	}
	
	/**
	 * @return true for the "Fake PlayerList" enable, false in other case. 
	 */
	public boolean isFakePlayerListEnable() {
		return config.getBoolean(
				DataPathOfConfig.FakePlayerListEnable.getPath(), true);
	}
	
	/**
	 * @return true for allow change MOTD, false in other case.
	 */
	public boolean allowChangeMotd() {
		return config.getBoolean(DataPathOfConfig.ChangeMotd.getPath(), DataPathOfConfig.ChangeMotd.getBooleanValue());
	}

	/**
	 * @return the first line of the MOTD (If it is enabled).
	 */
	public String getMotdLine1() {
		return config.getString(DataPathOfConfig.MotdLine1.getPath(), DataPathOfConfig.MotdLine1.getStringValue());
	}

	/**
	 * @return the second line of the MOTD (If it is enabled).
	 */
	public String getMotdLine2() {
		return config.getString(DataPathOfConfig.MotdLine2.getPath(), DataPathOfConfig.MotdLine2.getStringValue());
	}

	/**
	 * @return the default player name.
	 */
	public String getDefaultPlayerName() {
		return config.getString(DataPathOfConfig.DefaultPlayerName.getPath(), DataPathOfConfig.DefaultPlayerName.getStringValue());
	}
}
