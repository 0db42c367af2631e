/*
 * Helpers shared by the listener and the slot inventory: sending a config message with '&' colour
 * codes translated, clearing a player's stored bet and win, and picking which wool damage values a
 * spin may draw from. The slot-win-scale setting decides how many of those values are used.
 */
package by.dordara.playslotmachines;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class DeveloperTools {

	protected Integer[] damage;

	public void playerStringMessage(Player outputPlayer, String path) {
		outputPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString(path)));
	}

	public void clearBetWinInfo(Player infoholder) {
		Main.events.bet.remove(infoholder);
		Main.events.win.remove(infoholder);
	}

	// Limits the wool colours to the first "slot-win-scale" entries (10 means all of them)
	public Integer[] itemBasedChances() {
		Integer[] damage = {1, 2, 3, 4, 5, 6, 9, 10, 11};
		if (Main.config.getInt("slot-win-scale") == 10) return damage;
		for (int i = 1; i < 10; i++) {
			if (Main.config.getInt("slot-win-scale") == i) {
				// This loop only finds n equal to i, so the result is the first i values; for
				// example, a scale of 3 gives {1, 2, 3}.
				for (int n = 0; n <= damage.length; n++) {
					if (n == i) {
						this.damage = Arrays.copyOfRange(damage, 0, n);
						break;
					}
				}
			}
		}
		return this.damage;
	}

}
