// Stands in for Bukkit's configuration file: top-level keys and their values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	/**
	 * Keys are flat here, so a dotted path is one key, while Bukkit reads the dots as nested
	 * sections.
	 */
	protected Map<String, Object> data = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;

	public boolean contains(String path) {
		return data.containsKey(path);
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		final Object value = data.get(path);
		return value != null ? value.toString() : def;
	}

	public int getInt(String path) {
		final Object value = data.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path, boolean def) {
		final Object value = data.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public List<String> getStringList(String path) {
		final List<String> list = new ArrayList<>();
		if (data.get(path) instanceof List) {
			for (Object value : (List<?>) data.get(path)) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		data.put(path, value);
	}
}
