// Stands in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	// Set by the server that loads the plugin.
	public String name;
	public String version;
	public boolean enabled;

	public abstract void onEnable();

	public File getDataFolder() {
		return new File("plugins", name);
	}

	// The plugin is its own description here.
	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return version;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public void saveResource(String path, boolean replace) {
		final File file = new File(getDataFolder(), path);
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			if (replace || !file.exists()) {
				// A missing resource fails here with a NullPointerException from Files.copy, while
				// Bukkit's saveResource throws IllegalArgumentException.
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
