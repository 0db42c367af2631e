// Bukkit 1.12 API stand-in.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, HOTBAR_SWAP
}
