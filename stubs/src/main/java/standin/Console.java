/* Stand-in for a Minecraft server's console, not the real one: one line per action. See the README. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Console {
	static final String USAGE = "usage: join <name> [op] [was <old name>] | quit <name> | <name>|console /<command> [args] | "
			+ "<name> chat|give|hold|effect|move|rightclick|leftclick|click|drop|place|break ... | setblock <x> <y> <z> <MATERIAL> | "
			+ "chest <x> <y> <z> <MATERIAL>... | tick <n> | show <name> | stop";
	private final Server server;
	private final PluginManager events;
	private boolean running = true;

	/** Starts a server in workFolder (the plug-in's files go to plugins/<name>/) and enables the plug-in. */
	public Console(File workFolder, URL pluginJar, PrintStream out) throws Exception {
		server = new Server(out);
		events = server.getPluginManager();
		server.load(workFolder, pluginJar);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin-1.0-server.jar <plug-in jar>");
			System.exit(2);
		}
		Console console = new Console(new File("."), new File(args[0]).toURI().toURL(), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (console.isRunning() && (line = in.readLine()) != null) {
			if (System.console() == null) {
				System.out.println("> " + line);
			}
			console.run(line);
		}
		if (console.isRunning()) {
			console.run("stop");
		}
	}

	public boolean isRunning() {
		return running;
	}

	/** Runs one console line; a line it cannot read prints the usage line. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		if (line.trim().isEmpty() || w[0].startsWith("#") || !running) {
			return;
		}
		try {
			if (!dispatch(w)) {
				server.print(USAGE);
			}
		}
		catch (RuntimeException e) {
			server.print(e.getMessage() != null ? e.getMessage() + "; " + USAGE : USAGE);
		}
	}

	private boolean dispatch(String[] w) {
		switch (w[0]) {
			case "join":
				boolean op = Arrays.asList(w).contains("op");
				int was = Arrays.asList(w).indexOf("was");
				server.join(w[1], was > 0 ? w[was + 1] : w[1], op);
				return true;
			case "quit":
				server.quit(player(w[1]));
				return true;
			case "setblock":
				block(w, 1).setType(Material.valueOf(w[4].toUpperCase()));
				return true;
			case "chest":
				Block chest = block(w, 1);
				chest.setType(Material.CHEST);
				for (int i = 4; i < w.length; i++) {
					((Chest) chest.getState()).getInventory().addItem(new ItemStack(Material.valueOf(w[i].toUpperCase())));
				}
				return true;
			case "tick":
				// Time moves only here. A real server ticks about twenty times a second on its
				// own, but here a scheduled task waits until tick lines have let its delay pass.
				server.tick(Long.parseLong(w[1]));
				return true;
			case "show":
				show(player(w[1]));
				return true;
			case "stop":
				running = false;
				server.disable();
				return true;
			case "console":
				return w.length > 1 && w[1].startsWith("/") && command(server.getConsoleSender(), w, 1);
			default:
				return w.length > 1 && act(player(w[0]), w);
		}
	}

	private boolean act(Player player, String[] w) {
		if (w[1].startsWith("/")) {
			return command(player, w, 1);
		}
		switch (w[1]) {
			case "chat":
				String message = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
				if (!events.callEvent(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
					for (Player p : server.getOnlinePlayers()) {
						p.sendMessage("<" + player.getName() + "> " + message);
					}
				}
				return true;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
				return true;
			case "hold":
				player.setHeldSlot(Integer.parseInt(w[2]) - 1);
				return true;
			case "effect":
				player.getActivePotionEffects().add(new PotionEffect(PotionEffectType.getByName(w[2]), 600, 0));
				return true;
			case "move":
				Location to = new Location(server.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				if (events.callEvent(new PlayerMoveEvent(player)).isCancelled()) {
					server.print("* " + player.getName() + " cannot move and stays at " + player.getLocation());
				}
				else {
					player.setLocation(to);
					server.print("* " + player.getName() + " moved to " + to);
				}
				return true;
			case "rightclick":
				rightClick(player, w);
				return true;
			case "leftclick":
				events.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null));
				return true;
			case "click":
				click(player, Integer.parseInt(w[2]));
				return true;
			case "drop":
				ItemStack held = player.getInventory().getItem(player.getHeldSlot());
				if (held != null && !events.callEvent(new PlayerDropItemEvent(player)).isCancelled()) {
					// Unlike the game, where a dropped item lands in the world as an item entity,
					// here the item only leaves the held slot.
					player.getInventory().setItem(player.getHeldSlot(), null);
					server.print("* " + player.getName() + " dropped " + held);
				}
				return true;
			case "place":
				Block target = block(w, 2);
				ItemStack item = player.getItemInHand();
				if (item.getType() != Material.AIR && !events.callEvent(new BlockPlaceEvent(player, target)).isCancelled()) {
					target.setType(item.getType());
					item.setAmount(item.getAmount() - 1);
					if (item.getAmount() == 0) {
						player.getInventory().setItem(player.getHeldSlot(), null);
					}
					server.print("* " + player.getName() + " placed " + item.getType() + " at " + target.getLocation());
				}
				return true;
			case "break":
				Block broken = block(w, 2);
				if (!events.callEvent(new BlockBreakEvent(player, broken)).isCancelled()) {
					server.print("* " + player.getName() + " broke " + broken.getType() + " at " + broken.getLocation());
					broken.setType(Material.AIR);
				}
				return true;
			default:
				return false;
		}
	}

	/** In the air; on the block at x y z (an uncancelled click on a chest opens it); or on a player. */
	private void rightClick(Player player, String[] w) {
		if (w.length == 3) {
			events.callEvent(new PlayerInteractEntityEvent(player, player(w[2])));
		}
		else if (w.length == 5) {
			Block block = block(w, 2);
			boolean cancelled = events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block)).isCancelled();
			if (!cancelled && block.getState() instanceof Chest) {
				player.openInventory(((Chest) block.getState()).getInventory());
			}
		}
		else {
			events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		}
	}

	/**
	 * A slot of the open menu, and past its end one of the own inventory, counted on from the menu's
	 * size; with no menu open, of the own inventory. An uncancelled click takes the item out.
	 */
	private void click(Player player, int slot) {
		Inventory menu = player.getOpenInventory();
		Inventory inventory = menu != null && slot < menu.getSize() ? menu : player.getInventory();
		int at = menu != null && inventory != menu ? slot - menu.getSize() : slot;
		ItemStack item = inventory.getItem(at);
		if (!events.callEvent(new InventoryClickEvent(player, menu != null ? menu : inventory, item, slot)).isCancelled() && item != null) {
			inventory.setItem(at, null);
			server.print("* " + player.getName() + " took " + item + " from " + inventory.getName());
		}
	}

	private boolean command(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1);
		PluginCommand command = server.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return true;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
		}
		catch (Throwable e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace(server.getOut());
		}
		return true;
	}

	private void show(Player p) {
		StringBuilder sb = new StringBuilder("* " + p.getName() + ": at " + p.getLocation() + ", " + p.getGameMode()
				+ (p.isFlying() ? ", flying" : "") + ", holding slot " + (p.getHeldSlot() + 1) + ", inventory " + p.getInventory());
		sb.append(p.getOpenInventory() != null ? ", menu " + p.getOpenInventory() : "");
		StringBuilder hiddenFrom = new StringBuilder();
		for (Player viewer : server.getOnlinePlayers()) {
			hiddenFrom.append(viewer.canSee(p) ? "" : " " + viewer.getName());
		}
		sb.append(hiddenFrom.length() > 0 ? ", hidden from" + hiddenFrom : "");
		sb.append(p.getPassenger() != null ? ", passenger " + p.getPassenger().getName() : "");
		server.print(sb.toString());
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	private Block block(String[] w, int at) {
		return server.getWorld().getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}
}
