/*
 * Listens for sign edits, sign clicks and inventory clicks to run a sign-based slot machine. A
 * creator writes the main-line text, a bet, a win amount and a mode ("none" or "jackpot") on a
 * sign, and the sign is then validated and formatted. When a player right-clicks a formatted sign,
 * the player's bet, win and mode go into the per-player maps below, the balance is checked, the
 * slot inventory opens and the bet is withdrawn. InventoriesClass later reads these maps to pay
 * out, and DeveloperTools clears them.
 */
package by.dordara.playslotmachines;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventsClass implements Listener {

	/**
	 * Per-player amounts taken from the last sign the player used; they stay set from the click
	 * until the reward step clears them.
	 */
	public Map<Player, Integer> bet = new HashMap<Player, Integer>();
	public Map<Player, Integer> win = new HashMap<Player, Integer>();
	/**
	 * The mode is not removed by clearBetWinInfo, so it stays in the map until the player's next
	 * sign click overwrites it.
	 */
	public Map<Player, String> mode = new HashMap<Player, String>();

	public DeveloperTools dev = new DeveloperTools();

	public EventsClass(Main plugin) {
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		// Stops players from taking or moving the reels while their own slot inventory is the top
		// view.
		if (player.getOpenInventory().getTopInventory().equals(Main.invs.ownerinv.get(player))) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player player = e.getPlayer();
		if (e.getLine(0).equals("")) return;
		// The check is a substring test, so a typed first line only needs to appear somewhere
		// inside the configured main line.
		if (Main.config.getString("sign-text.main-line").contains(e.getLine(0))) {
			if (!player.hasPermission("playslotmachines.create")) {
				e.setCancelled(true);
				return;
			}
			if (e.getLine(1).equals("")) {
				dev.playerStringMessage(player, "sign-errors.empty-line2");
			}
			if (e.getLine(2).equals("")) {
				dev.playerStringMessage(player, "sign-errors.empty-line3");
			}
			// Empty bet or win lines only warn here; they fail number parsing further down and the
			// edit is cancelled there.
			if (e.getLine(3).equals("")) {
				dev.playerStringMessage(player, "sign-errors.empty-line4");
				return;
			}
			// Because this is a contains check, text such as "xjackpot" gets past it but matches
			// neither equalsIgnoreCase branch, so it is left unformatted.
			if (!e.getLine(3).contains("none") && !e.getLine(3).contains("jackpot")) {
				dev.playerStringMessage(player, "sign-errors.not-keyword");
				return;
			}
			// The first line is written with colours, which is why onInteract strips colour before
			// comparing it.
			e.setLine(0, ChatColor.translateAlternateColorCodes('&', Main.config.getString("sign-text.main-line")));
			if (e.getLine(3).equalsIgnoreCase("none")) {
				e.setLine(3, "§lnone");
				// On servers whose version string contains 1.8, the sound is resolved by name
				// through Sounds; the newer constant is used on all other servers.
				if (Bukkit.getVersion().contains("1.8")) player.playSound(player.getLocation(), Sounds.CLICK.bukkitSound(), 3, 0.2F);
				if (!(Bukkit.getVersion().contains("1.8"))) player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 3, 0.2F);
				dev.playerStringMessage(player, "sign-msg.is-none");
			}
			if (e.getLine(3).equalsIgnoreCase("jackpot")) {
				e.setLine(3, "§ljackpot");
				if (Bukkit.getVersion().contains("1.8")) player.playSound(player.getLocation(), Sounds.CLICK.bukkitSound(), 3, 0.2F);
				if (!(Bukkit.getVersion().contains("1.8"))) player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 3, 0.2F);
				dev.playerStringMessage(player, "sign-msg.is-jackpot");
			}

			// Parsing and writing the values back normalises them; for example, "007" becomes "7".
			try {
				int bet = Integer.parseInt(e.getLine(1));
				int win = Integer.parseInt(e.getLine(2));
				e.setLine(1, String.valueOf(bet));
				e.setLine(2, String.valueOf(win));
			} catch (NumberFormatException ex) {
				dev.playerStringMessage(player, "sign-errors.not-a-number");
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getClickedBlock().getType().equals(Material.WALL_SIGN) || e.getClickedBlock().getType().equals(Material.SIGN_POST)) {
				Sign sign = (Sign) e.getClickedBlock().getState();
				String signline1 = ChatColor.stripColor(sign.getLine(0));
				if (signline1.equals("")) return;
				if (Main.config.getString("sign-text.main-line").contains(signline1)) {
					// A stored task ID means a spin or its delayed close is still running, so
					// further clicks are ignored until it finishes.
					if (Main.invs.taskIDs.containsKey(player)) return;
					// Every non-digit is dropped; for example, "$1,000" becomes 1000.
					String betDigits = sign.getLine(1).replaceAll("\\D+", "");
					String winDigits = sign.getLine(2).replaceAll("\\D+", "");
					if (betDigits.isEmpty() || winDigits.isEmpty()) return;
					// Stripping colour turns "§ljackpot" back into "jackpot", which is the plain
					// value rewardActions compares against.
					String mode = ChatColor.stripColor(sign.getLine(3));
					int bet = Integer.parseInt(betDigits);
					int win = Integer.parseInt(winDigits);

					this.bet.put(player, bet);
					this.win.put(player, win);
					this.mode.put(player, mode);

					// The bet is only withdrawn after the spin inventory opens, and only if the
					// balance covers it.
					if (Main.econ.getBalance(player) < this.bet.get(player)) {
						dev.playerStringMessage(player, "sign-errors.not-enough-money");
						dev.clearBetWinInfo(player);
						return;
					}
					Main.invs.openInv(player);
					Main.econ.withdrawPlayer(player, bet);
					if (Main.config.getBoolean("toggles.bet-msg")) {
						String bettake = Main.config.getString("texts.money-bet").replace("%amount%", String.valueOf(bet));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', bettake));
					}
				}
			}
		}

	}
}
