// Stand-in Bukkit 1.12.2 server with Vault and an in-memory economy: loads the plug-in, plays it from typed commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler, ConsoleCommandSender, Economy {

	public final List<String> out = new ArrayList<String>();
	public final JavaPlugin plugin;
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	private final Map<String, String[]> signs = new HashMap<String, String[]>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private final Map<OfflinePlayer, Double> balances = new HashMap<OfflinePlayer, Double>();
	private Economy economy;
	private int lastTaskId;
	private long tick;

	private static class Task {
		Runnable run;
		long next;
		long period;
	}

	// Enables the plug-in named in plugin.yml, its data folder under root/plugins
	public StandInServer(File root, boolean withEconomy) throws Exception {
		Bukkit.setServer(this);
		if (withEconomy) economy = this;
		plugins.put("Vault", new JavaPlugin() {});
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.put(name, plugin);
		plugin.init(this, new File(root, "plugins/" + name));
		plugin.setEnabled(true);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), !Arrays.asList(args).contains("no-economy"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.print("Bad command '" + line + "': " + e);
			}
		}
	}

	public void run(String command) {
		String[] a = command.trim().split(" +", 4);
		switch (a[0]) {
		case "give":
			economy.depositPlayer(player(a[1]), Double.parseDouble(a[2]));
			// and tells the new balance
		case "balance":
			print(a[1] + " has " + economy.getBalance(player(a[1])));
			break;
		case "sign":
			String[] lines = Arrays.copyOf((a[3] + "|||").split("\\|", -1), 4);
			SignChangeEvent change = new SignChangeEvent(player(a[2]), lines);
			send(change);
			if (change.isCancelled()) Arrays.fill(lines, "");
			signs.put(a[1], lines);
			print("Sign " + a[1] + ": " + String.join(" | ", lines));
			break;
		case "op":
			player(a[1]).op = true;
			print(a[1] + " is an op");
			break;
		case "use":
			final String[] sign = signs.get(a[2]);
			if (sign == null) throw new IllegalArgumentException("no sign " + a[2]);
			send(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, new Block() {
				public Material getType() {
					return Material.SIGN_POST;
				}

				public BlockState getState() {
					return (Sign) index -> sign[index];
				}
			}));
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player(a[1]));
			send(click);
			print("Click " + (click.isCancelled() ? "cancelled" : "allowed"));
			break;
		case "wait":
			for (long end = tick + Long.parseLong(a[1]); tick < end;) runTick();
			break;
		case "inv":
			Inventory inv = player(a[1]).getOpenInventory().getTopInventory();
			print(inv.getTitle());
			for (int i = 0; i < inv.getSize(); i++) {
				ItemStack item = inv.getItem(i);
				if (item != null) print(i + ": " + item.getType() + ":" + item.getData().getData() + " " + item.getItemMeta().getDisplayName());
			}
			break;
		default:
			print("Unknown command: see the README");
		}
	}

	public StandInPlayer player(String name) {
		if (!players.containsKey(name)) players.put(name, new StandInPlayer(this, name));
		return players.get(name);
	}

	public void print(String line) {
		out.add(line);
		System.out.println(line);
	}

	// Hands the event to each @EventHandler method that takes it
	private void send(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						print("Could not pass " + event.getClass().getSimpleName() + " to the plug-in: " + e.getCause());
					}
				}
			}
		}
	}

	private void runTick() {
		tick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.next > tick) continue;
			if (task.period < 0) tasks.remove(id);
			else task.next += task.period;
			try {
				task.run.run();
			} catch (RuntimeException e) {
				print("Task " + id + " failed: " + e);
			}
		}
	}

	/**
	 * The plug-in argument is ignored, and tasks run only when the wait command advances ticks,
	 * not on their own as in Bukkit.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.run = run;
		task.next = tick + delay;
		task.period = period;
		tasks.put(++lastTaskId, task);
		return lastTaskId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable run, long delay) {
		return scheduleSyncRepeatingTask(plugin, run, delay, -1);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Only clears the enabled flag; Bukkit also cancels the plug-in's tasks and unregisters its
	 * listeners and services.
	 */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Only an Economy can be found, and only on a server built with one; nothing can be
	 * registered.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Economy.class && economy != null ? new RegisteredServiceProvider<T>(service.cast(economy)) : null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * A fixed string, whereas Bukkit reports the build it runs.
	 */
	public String getVersion() {
		return "git-Bukkit-stand-in (MC: 1.12.2)";
	}

	public double getBalance(OfflinePlayer player) {
		return balances.containsKey(player) ? balances.get(player) : 0;
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		return depositPlayer(player, -amount);
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player, getBalance(player) + amount);
		return new EconomyResponse();
	}

	/**
	 * Prints once instead of messaging each player, and counts every player looked up so far as a
	 * recipient.
	 */
	public int broadcastMessage(String message) {
		print("[Broadcast] " + message);
		return players.size();
	}

	public void sendMessage(String message) {
		print(message);
	}

	/**
	 * The owner is dropped; Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, final int size, final String title) {
		return new Inventory() {
			private final ItemStack[] items = new ItemStack[size];

			public int getSize() {
				return size;
			}

			public ItemStack getItem(int index) {
				return items[index];
			}

			public void setItem(int index, ItemStack item) {
				items[index] = item;
			}

			public String getTitle() {
				return title;
			}
		};
	}
}
