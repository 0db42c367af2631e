// Bukkit 1.12 API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	// The server calls this before it enables the plug-in
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * Runs onEnable on every true, even when already enabled, and never runs onDisable; Bukkit
	 * acts only when the state changes.
	 */
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) onEnable();
	}

	public Server getServer() {
		return server;
	}

	// The data folder's config.yml over the jar's
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration() {};
			config.load(getClass().getResourceAsStream("/config.yml"));
			try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
				config.load(in);
			} catch (IOException e) {
				// none saved yet: the defaults stand
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + file, e);
		}
	}
}
