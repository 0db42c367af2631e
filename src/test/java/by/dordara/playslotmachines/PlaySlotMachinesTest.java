/*
 * Runs the plug-in end to end on StandInServer, which enables it while being constructed. Each
 * test writes optional config.yml lines into a temporary plugins folder, starts a server and types
 * console-style commands into it. Every result is read back from server.out, the list of all
 * printed lines, where player messages take the form "[name] text".
 */
package by.dordara.playslotmachines;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class PlaySlotMachinesTest {

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private StandInServer server;

	// config.yml lines over the defaults
	private void start(String config) throws Exception {
		File folder = new File(root.getRoot(), "plugins/PlaySlotMachines");
		folder.mkdirs();
		// With no lines, no file is written, so the plug-in has to create config.yml itself, as
		// the first test checks.
		if (!config.isEmpty()) Files.write(new File(folder, "config.yml").toPath(), config.getBytes());
		server = new StandInServer(root.getRoot(), true);
		// Steve gets 100 and op status, which passes every permission check on him; Alex gets
		// neither.
		run("give Steve 100", "op Steve");
	}

	private void run(String... commands) {
		for (String command : commands) server.run(command);
	}

	private boolean told(String line) {
		// Colour codes are stripped before an exact whole-line match; tests that check the codes
		// themselves read server.out directly.
		return server.out.stream().map(ChatColor::stripColor).collect(Collectors.toList()).contains(line);
	}

	@Test
	public void enablesOnlyWithAnEconomy() throws Exception {
		start("");
		run("sign 1 Steve [Slots]|10|20|none");
		assertTrue(told("[Steve] Slot machine made."));
		assertTrue(new File(root.getRoot(), "plugins/PlaySlotMachines/config.yml").exists());
		// A fresh folder and no economy: asking this server for an Economy gives null, and the
		// plug-in should disable itself.
		server = new StandInServer(root.newFolder(), false);
		assertTrue(server.out.contains(ChatColor.RED + "We couldn't find Vault on your server, disabling.."));
		assertFalse(server.plugin.isEnabled());
	}

	@Test
	public void signsAreCheckedAndFormatted() throws Exception {
		start("");
		// The text after the name is split on | into four sign lines, with missing ones left
		// empty, so sign 3 has a blank fourth line.
		run("sign 1 Steve [Slots]|10|20|none", "sign 2 Steve [Slots]|10|20|jackpot", "sign 3 Steve [Slots]|10|20|", "sign 4 Steve [Slots]|10|20|big", "sign 5 Steve [Slots]|ten|20|none", "sign 6 Alex [Slots]|1|1000|none");
		assertTrue(server.out.containsAll(Arrays.asList("Sign 1: \u00a76[Slots] | 10 | 20 | \u00a7lnone", "Sign 2: \u00a76[Slots] | 10 | 20 | \u00a7ljackpot")));
		assertTrue(told("[Steve] Jackpot slot machine made."));
		assertTrue(told("[Steve] Line 4 is empty: write none or jackpot.") && told("Sign 3: [Slots] | 10 | 20 | "));
		assertTrue(told("[Steve] Line 4 must say none or jackpot.") && server.out.contains("Sign 4: [Slots] | 10 | 20 | big"));
		assertTrue(told("[Steve] The bet and the win must be numbers."));
		assertTrue(told("Sign 6:  |  |  | ") && !told("[Alex] Slot machine made."));
	}

	@Test
	public void playingPaysTheWinOrTheJackpot() throws Exception {
		start("slot-win-scale: 1\njackpot-chance: 100\n");
		// wait 40 advances 40 ticks and runs the plug-in's scheduled tasks; the final 110 is 100 −
		// 10 + 20, so exactly one bet and one win were settled.
		run("sign 1 Steve [Slots]|10|20|none", "use Steve 1", "use Steve 1", "wait 40", "balance Steve");
		assertTrue(told("[Steve] You bet 10.") && told("[Steve] You won 20!") && told("Steve has 110.0"));
		assertTrue(told("[Steve] closes Slot machine"));
		run("sign 2 Steve [Slots]|10|20|jackpot", "use Steve 2", "wait 40", "balance Steve");
		// 200 = 110 − 10 + 100, so the jackpot is paid in place of the sign's win of 20.
		assertTrue(told("[Broadcast] Steve won the jackpot of 100!") && told("Steve has 200.0"));
	}

	@Test
	public void lossesKeepTheBetAndTooLittleMoneyPlaysNothing() throws Exception {
		start("");
		run("sign 1 Steve [Slots]|10|20|none", "use Steve 1");
		Inventory inv = Bukkit.createInventory(null, 9, "");
		// Slots 3 to 5 hold wool with data 3, 4 and 5, three different colours, and this inventory
		// is passed straight to rewardActions.
		for (int i = 3; i < 6; i++) inv.setItem(i, new ItemStack(Material.WOOL, 1, (short) i));
		Main.invs.rewardActions(inv, server.player("Steve"));
		run("balance Steve", "use Alex 1", "balance Alex");
		assertTrue(told("[Steve] You lost 10.") && told("Steve has 90.0"));
		assertTrue(told("[Alex] You have not enough money to play.") && told("Alex has 0.0"));
	}

	@Test
	public void onlyClicksInTheSlotInventoryAreCancelled() throws Exception {
		start("");
		// The first click comes before any slot inventory is open, the second while sign 1's is
		// open.
		run("click Steve", "sign 1 Steve [Slots]|10|20|none", "use Steve 1", "click Steve");
		assertEquals(Arrays.asList("Click allowed", "Click cancelled"), server.out.stream().filter(line -> line.startsWith("Click")).collect(Collectors.toList()));
	}

	@Test
	public void winScaleTakesTheFirstColours() throws Exception {
		start("slot-win-scale: 3\n");
		assertArrayEquals(new Integer[] {1, 2, 3}, new DeveloperTools().itemBasedChances());
		// A second start in the same test overwrites config.yml and replaces the server; a scale
		// of 10 still gives only nine entries.
		start("slot-win-scale: 10\n");
		assertEquals(9, new DeveloperTools().itemBasedChances().length);
	}
}
