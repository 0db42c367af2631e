// Bukkit 1.12 API stand-in.
package org.bukkit.inventory;

public interface InventoryHolder {
}
