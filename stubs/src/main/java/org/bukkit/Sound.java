// Bukkit 1.12 API stand-in.
package org.bukkit;

public enum Sound {
	BLOCK_LEVER_CLICK, BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP
}
