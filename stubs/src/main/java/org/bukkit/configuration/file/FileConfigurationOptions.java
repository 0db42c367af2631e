// Stand-in for the Bukkit 1.12 API.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	// The stand-in config reads its defaults under every value, so there is nothing to copy
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
