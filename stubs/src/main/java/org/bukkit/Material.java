// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public enum Material {
	WALL_SIGN, SIGN_POST, STAINED_GLASS_PANE, IRON_FENCE, WOOL
}
