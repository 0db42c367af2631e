// Bukkit 1.12 API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	private final Map<String, Object> values = new HashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	// Reads YAML over the values before, under dotted paths
	public void load(InputStream in) {
		put("", new Yaml().load(in));
	}

	/**
	 * Only leaf values are stored, so a path that names a nested map finds nothing, where Bukkit
	 * returns a section.
	 */
	private void put(String path, Object value) {
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				put(path.isEmpty() ? "" + entry.getKey() : path + "." + entry.getKey(), entry.getValue());
			}
		} else {
			values.put(path, value);
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public FileConfigurationOptions options() {
		return options;
	}
}
