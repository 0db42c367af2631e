// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public enum Sound {
	BLOCK_LEVER_CLICK, BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP
}
