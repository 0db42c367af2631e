// Bukkit 1.12 API stand-in.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	// The defaults are always read under the values
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
