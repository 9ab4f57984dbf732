// Stands in for Bukkit's player known by name only.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
