/*
 * Plugin entry point. It requires a Vault economy provider, loads the config with its defaults,
 * creates the listener and inventory handler, and registers the listener. The other classes reach
 * the config, economy and each other through these static fields. The config is assigned before
 * the handlers are built because both read Main.config.
 */
package by.dordara.playslotmachines;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static EventsClass events;
	public static InventoriesClass invs;
	public static Economy econ = null;
	public static FileConfiguration config;
	public static Main plugin;

	public void onEnable() {
		// Without an economy provider the plugin disables itself and returns before any listener
		// is registered.
		if (!setupEconomy()) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "We couldn't find Vault on your server, disabling..");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		config = this.getConfig();
		config.options().copyDefaults(true);
		saveDefaultConfig();
		events = new EventsClass(this);
		invs = new InventoriesClass(this);
		Bukkit.getPluginManager().registerEvents(events, this);
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "'Play Slot Machines' was successfully enabled!");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "- made with love by PixelForge");
	}

	/**
	 * Returns true only when the Vault plugin is present and a registered Economy service supplies
	 * a provider.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}
}
