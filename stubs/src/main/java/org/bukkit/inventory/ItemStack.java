// Bukkit 1.12 API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	private final Material type;
	private final short damage;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * The amount is dropped; Bukkit keeps it for getAmount.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return new MaterialData((byte) damage);
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta() {
			private String name = displayName;

			public void setDisplayName(String name) {
				this.name = name;
			}

			public String getDisplayName() {
				return name;
			}
		};
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		displayName = itemMeta.getDisplayName();
		return true;
	}
}
