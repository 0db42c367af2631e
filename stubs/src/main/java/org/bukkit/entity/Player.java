// Bukkit 1.12 API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends HumanEntity, OfflinePlayer {

	void sendMessage(String message);

	String getName();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	InventoryView getOpenInventory();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	boolean hasPermission(String name);
}
