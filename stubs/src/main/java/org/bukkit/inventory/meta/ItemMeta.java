// Bukkit 1.12 API stand-in.
package org.bukkit.inventory.meta;

public interface ItemMeta {

	void setDisplayName(String name);

	String getDisplayName();
}
