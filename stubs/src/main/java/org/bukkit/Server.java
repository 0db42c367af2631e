// Bukkit 1.12 API stand-in.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	int broadcastMessage(String message);

	ConsoleCommandSender getConsoleSender();

	BukkitScheduler getScheduler();

	String getVersion();

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
