// Bukkit 1.12 API stand-in.
package org.bukkit.inventory;

public abstract class InventoryView {

	private final Inventory top;

	/**
	 * Unlike Bukkit, where getTopInventory is abstract, this stub fixes the top inventory when it
	 * is built.
	 */
	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
