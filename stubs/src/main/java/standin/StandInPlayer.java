// Stand-in player: what it is sent or hears is printed.
package standin;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final InventoryView own;
	private InventoryView view;
	boolean op;

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		own = view = new InventoryView(server.createInventory(this, 36, "Inventory of " + name)) {};
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Gives a new empty Location on each call, where Bukkit gives the player's position.
	 */
	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("[" + name + "] hears " + sound + " at pitch " + pitch);
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		server.print("[" + name + "] opens " + inventory.getTitle());
		return view = new InventoryView(inventory) {};
	}

	public void closeInventory() {
		server.print("[" + name + "] closes " + view.getTopInventory().getTitle());
		view = own;
	}

	// With no permission plug-in, ops hold all
	public boolean hasPermission(String name) {
		return op;
	}
}
