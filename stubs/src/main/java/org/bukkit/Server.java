/* Stand-in for a Minecraft server, not the real one: it hosts one plug-in. See the README. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final List<Player> players = new ArrayList<Player>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long currentTick;
	private JavaPlugin plugin;

	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Prints one line, colour codes stripped. */
	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public PrintStream getOut() {
		return out;
	}

	/**
	 * Loads the plug-in from a jar or class folder: reads its plugin.yml, builds its main class in
	 * a class loader that looks in the plug-in first, binds its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File workFolder, URL pluginJar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar}, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) {
						return loaded;
					}
					try {
						return findClass(name);
					}
					catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			commands.put(entry.getKey().toLowerCase(), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") instanceof List) {
				for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(workFolder, "plugins" + File.separator + name), this, loader);
		plugin.onEnable();
		print("[" + name + "] " + name + " v" + description.get("version") + " enabled");
	}

	public void disable() {
		plugin.onDisable();
		print("[" + plugin.getName() + "] " + plugin.getName() + " disabled");
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	/** Online players only. */
	public Player getPlayer(String name) {
		// Only an exact name matches here, ignoring case, whereas Bukkit's getPlayer also matches
		// an online name that begins with the given text.
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}

			public UUID getUniqueId() {
				return uuid(name);
			}
		};
	}

	/** The UUID of an account comes from its first name. */
	public static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name.toLowerCase()).getBytes(StandardCharsets.UTF_8));
	}

	public int broadcastMessage(String message) {
		// Every online player gets the message here, whatever their permissions, whereas Bukkit
		// sends it only to those who hold the user broadcast permission.
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/**
	 * Logs a player in under the UUID of accountName: the login event may refuse them, else they
	 * are online and the join event follows. Returns null when refused.
	 */
	public Player join(String name, String accountName, boolean op) {
		Player player = new Player(name, uuid(accountName), op, new Location(world, 0, 64, 0));
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(player));
		if (login.getResult() == PlayerLoginEvent.Result.KICK_OTHER) {
			print("* " + name + " could not log in: " + login.getKickMessage());
			return null;
		}
		players.add(player);
		print("* " + name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
		print("* " + player.getName() + " left");
	}

	public void schedule(Runnable task, long delay) {
		tasks.add(new Object[] {currentTick + delay, task});
	}

	/** Lets ticks pass, running each task when its tick comes. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Object[] task : new ArrayList<Object[]>(tasks)) {
				if ((Long) task[0] <= currentTick) {
					tasks.remove(task);
					try {
						((Runnable) task[1]).run();
					}
					catch (RuntimeException e) {
						e.printStackTrace(out);
					}
				}
			}
		}
	}
}
