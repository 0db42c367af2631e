/*
 * Maps each sound to its older and newer Bukkit constant names. bukkitSound tries the newer name
 * first, falls back to the older one when the running server lacks it, and caches the result on
 * the enum constant.
 */
package by.dordara.playslotmachines;

import org.bukkit.Sound;

public enum Sounds {


	ORB_PICKUP("ORB_PICKUP", "ENTITY_EXPERIENCE_ORB_PICKUP"),
	CLICK("CLICK", "BLOCK_LEVER_CLICK"),
	NOTE_PLING("NOTE_PLING", "BLOCK_NOTE_PLING"),
	LEVEL_UP("LEVEL_UP", "ENTITY_PLAYER_LEVELUP");
	
	private String pre19sound;
	private String post19sound;
	
	private Sound resolvedSound = null;
	
	private Sounds(String pre19sound, String post19sound) {
		this.pre19sound = pre19sound;
		this.post19sound = post19sound;
	}
	
	public Sound bukkitSound() {
		if (resolvedSound != null) {
			return resolvedSound;
		} else {
			try {
				// Sound.valueOf throws IllegalArgumentException for a name the server's Sound enum
				// lacks, which triggers the fallback.
				return resolvedSound = Sound.valueOf(post19sound);
			} catch (IllegalArgumentException e) {
				return resolvedSound = Sound.valueOf(pre19sound);
			}
		}
	}

}
