// Bukkit 1.12 API stand-in.
package org.bukkit;

public enum Material {
	WALL_SIGN, SIGN_POST, STAINED_GLASS_PANE, IRON_FENCE, WOOL
}
