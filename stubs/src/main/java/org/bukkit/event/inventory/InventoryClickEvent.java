// Bukkit 1.12 API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryClickEvent {

	private final HumanEntity whoClicked;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public InventoryAction getAction() {
		return action;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
