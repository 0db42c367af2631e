/*
 * Builds and animates the nine-slot slot machine inventory and settles the result. openInv lays
 * out random glass panes around three placeholder reels, records the inventory for the click guard
 * and starts invAnimation. invAnimation fills reels 3, 4 and 5 one per step, then hands over to
 * rewardActions. rewardActions compares the reels, pays or reports a loss using EventsClass's
 * maps, and schedules the inventory to close. The slots and taskIDs maps track each player's
 * progress, and a taskIDs entry blocks new spins.
 */
package by.dordara.playslotmachines;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoriesClass {

	public Main plugin;
	/**
	 * Step counter for the animation: 1, 2 or 3, giving the reel to fill next.
	 */
	public Map<Player, Integer> slots = new HashMap<Player, Integer>();
	/**
	 * Holds the repeating animation task while spinning, then the delayed close task; an entry
	 * exists from spin start until the close runs.
	 */
	public Map<Player, Integer> taskIDs = new HashMap<Player, Integer>();
	/**
	 * Read by EventsClass.onClick to cancel clicks inside this inventory.
	 */
	public Map<Player, Inventory> ownerinv = new HashMap<Player, Inventory>();

	/**
	 * Random pane colours used only for decoration around the reels.
	 */
	public Integer[] glassDamage = { 2, 4, 5, 6, 10, 11, 14 };

	public DeveloperTools dev;

	public InventoriesClass(Main plugin) {
		this.plugin = plugin;
		this.dev = new DeveloperTools();
	}

	public void openInv(final Player p) {
		Inventory inv = Bukkit.createInventory(p, 9, ChatColor.translateAlternateColorCodes('&', Main.config.getString("sign-msg.inv-title")));

		for (int i = 0; i < inv.getSize(); i++) {
			// Slots 0-2 and 6-8 are decoration; slots 3-5 are the reels and start as iron fence
			// placeholders.
			if (i < 3 || i >= 6) {
				int gdamage = glassDamage[(int) (Math.random() * glassDamage.length)];
				ItemStack slot = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) gdamage);
				ItemMeta im = slot.getItemMeta();
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&d" + Main.config.getString("sign-msg.inv-title")));
				slot.setItemMeta(im);
				inv.setItem(i, slot);
			} else {
				ItemStack slot = new ItemStack(Material.IRON_FENCE, 1);
				ItemMeta im = slot.getItemMeta();
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7&lEMPTY"));
				slot.setItemMeta(im);
				inv.setItem(i, slot);
			}

		}

		this.ownerinv.put(p, inv);
		p.openInventory(inv);

		invAnimation(inv, p);
	}

	public void invAnimation(final Inventory inv, final Player p) {
		// Each step the task places one random wool item in the current reel, sounds a note whose
		// pitch rises with the reel, and reshuffles the decoration. With a delay of 0 and a period
		// of 10 ticks, reels fill at ticks 0, 10 and 20, and the result is settled on the third
		// run.
		this.slots.put(p, 1);
		this.taskIDs.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				// Wool values are drawn uniformly from the scaled list, so with n values the
				// chance that all three reels match is 1/n²; for example, a scale of 3 gives a 1
				// in 9 chance.
				Integer[] list = dev.itemBasedChances();
				int damage = list[(int) (Math.random() * list.length)];
				ItemStack slot = new ItemStack(Material.WOOL, 1, (byte) damage);
				ItemMeta im = slot.getItemMeta();
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&e&lGOOD LUCK!"));
				slot.setItemMeta(im);

				if (slots.get(p) == 1) {
					inv.setItem(3, slot);
					if (!(Bukkit.getVersion().contains("1.8"))) p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1.0F);
					if (Bukkit.getVersion().contains("1.8")) p.playSound(p.getLocation(), Sounds.NOTE_PLING.bukkitSound(), 3, 1.0F);
				}
				if (slots.get(p) == 2) {
					inv.setItem(4, slot);
					if (Bukkit.getVersion().contains("1.8")) p.playSound(p.getLocation(), Sounds.NOTE_PLING.bukkitSound(), 3, 1.2F);
					if (!(Bukkit.getVersion().contains("1.8"))) p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1.2F);
				}
				if (slots.get(p) == 3) {
					inv.setItem(5, slot);
					if (Bukkit.getVersion().contains("1.8")) p.playSound(p.getLocation(), Sounds.NOTE_PLING.bukkitSound(), 3, 1.4F);
					if (!(Bukkit.getVersion().contains("1.8"))) p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1.4F);
				}

				for (int i = 0; i < inv.getSize(); i++) {

					if (i < 3 || i >= 6) {
						int gdamage = glassDamage[(int) (Math.random() * glassDamage.length)];
						ItemStack slot2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (byte) gdamage);
						ItemMeta im2 = slot2.getItemMeta();
						im2.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&d" + Main.config.getString("sign-msg.inv-title")));
						slot2.setItemMeta(im2);
						inv.setItem(i, slot2);

					}

				}

				// The task is cancelled and its ID removed before rewardActions, which then stores
				// the ID of the close task in its place.
				if (slots.get(p) >= 3) {
					Bukkit.getScheduler().cancelTask(taskIDs.get(p));
					slots.remove(p);
					taskIDs.remove(p);
					rewardActions(inv, p);
				} else {
					slots.put(p, slots.get(p) + 1);
				}
			}
		}, 0, 10));
	}

	public void rewardActions(final Inventory inv, final Player p) {
		// The inventory closes 15 ticks later; until then the stored task ID keeps onInteract from
		// starting another spin.
		this.taskIDs.put(p, Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				p.closeInventory();
				taskIDs.remove(p);
				Main.invs.ownerinv.remove(p);
			}
		}, 15));
		// A win requires all three reels to have the same wool data byte.
		if (inv.getItem(3).getData().getData() == inv.getItem(4).getData().getData() && inv.getItem(4).getData().getData() == inv.getItem(5).getData().getData()) {
			if (Bukkit.getVersion().contains("1.8")) p.playSound(p.getLocation(), Sounds.LEVEL_UP.bukkitSound(), 3, 1.0F);
			if (!(Bukkit.getVersion().contains("1.8"))) p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 1.0F);

			if (Main.events.mode.get(p).equals("jackpot")) {
				// chance is 0-99, so a jackpot-chance of 5 succeeds on 0-4, which is 5%.
				int chance = (int) (Math.random() * 100);
				if (chance < Main.config.getInt("jackpot-chance")) {
					for (int i = 0; i < inv.getSize(); i++) {
						if (i < 3 || i >= 6) {
							ItemStack slot = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
							ItemMeta im = slot.getItemMeta();
							im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lWON!"));
							slot.setItemMeta(im);
							inv.setItem(i, slot);
						}
					}

					// A jackpot pays the win amount times jackpot-multiply-times and returns,
					// skipping the normal payout.
					Main.econ.depositPlayer(p, Main.events.win.get(p) * Main.config.getInt("jackpot-multiply-times"));
					if (Main.config.getBoolean("toggles.win-msg")) {
						String winamount = Main.config.getString("texts.money-won").replace("%amount%",
								String.valueOf(Main.events.win.get(p) * Main.config.getInt("jackpot-multiply-times")));
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', winamount));
					}
					if (Main.config.getBoolean("toggles.jackpot-msg")) {
						String winamount = Main.config.getString("texts.win-jackpot").replace("%player%", p.getName());
						winamount = winamount.replace("%amount%", String.valueOf(Main.events.win.get(p) * Main.config.getInt("jackpot-multiply-times")));
						Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', winamount));
					}
					dev.clearBetWinInfo(p);
					return;
				}
			}

			// A matched reel in jackpot mode that missed the jackpot roll falls through here and
			// gets the normal win plus the lose-jackpot message.
			for (int i = 0; i < inv.getSize(); i++) {
				if (i < 3 || i >= 6) {
					ItemStack slot = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
					ItemMeta im = slot.getItemMeta();
					im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&a&lWON!"));
					slot.setItemMeta(im);
					inv.setItem(i, slot);
				}

			}
			if (Main.config.getBoolean("toggles.lose-jackpot-msg")) {
				if (Main.events.mode.get(p).equals("jackpot")) p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("texts.lose-jackpot")));
			}
			Main.econ.depositPlayer(p, Main.events.win.get(p));
			if (Main.config.getBoolean("toggles.win-msg")) {
				String winamount = Main.config.getString("texts.money-won").replace("%amount%", String.valueOf(Main.events.win.get(p)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', winamount));
			}
			dev.clearBetWinInfo(p);
		} else {

			// On a loss nothing is withdrawn here, because the bet was already taken when the sign
			// was clicked.
			for (int i = 0; i < inv.getSize(); i++) {
				if (i < 3 || i >= 6) {
					ItemStack slot = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
					ItemMeta im = slot.getItemMeta();
					im.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lLOST"));
					slot.setItemMeta(im);
					inv.setItem(i, slot);
				}
			}

			if (Bukkit.getVersion().contains("1.8")) p.playSound(p.getLocation(), Sounds.NOTE_PLING.bukkitSound(), 3, 0.1F);
			if (!(Bukkit.getVersion().contains("1.8"))) p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 0.1F);
			if (Main.config.getBoolean("toggles.lose-msg")) {
				String lost = Main.config.getString("texts.money-lose").replace("%amount%", String.valueOf(Main.events.bet.get(p)));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', lost));
			}
			dev.clearBetWinInfo(p);
		}
	}
}
