/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** A player on the stand-in server; what reaches it prints as "[Name] text". */
public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	/** Players this one cannot see. */
	private final Set<Player> hidden = new LinkedHashSet<Player>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private int heldSlot;
	private Inventory openInventory;
	private Player passenger;

	public Player(String name, UUID uuid, boolean op, Location location) {
		this.name = name;
		this.uuid = uuid;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/** Op players hold every permission, others none. */
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, a player who is not op is refused even a permission whose default grants
		// it to everyone.
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Prints the text, and the command a click on it runs. */
		public void sendMessage(BaseComponent... components) {
			for (BaseComponent component : components) {
				String click = component.getClickEvent() == null ? "" : " (click: " + component.getClickEvent().getValue() + ")";
				Player.this.sendMessage(component.toPlainText() + click);
			}
		}
	}

	public InetSocketAddress getAddress() {
		try {
			// A fixed loopback address and port, unlike Bukkit, which gives the client's own
			// address.
			return new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 25565);
		}
		catch (UnknownHostException e) {
			throw new IllegalStateException(e);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The item in the chosen hotbar slot, an AIR stack when the slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public int getHeldSlot() {
		return heldSlot;
	}

	public void setHeldSlot(int slot) {
		heldSlot = slot;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * Always succeeds here, whereas in Bukkit a cancelled teleport returns false.
	 */
	public boolean teleport(Player target) {
		location = target.getLocation();
		Bukkit.getServer().print("* " + name + " teleported to " + target.getName() + " at " + location);
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			Bukkit.getServer().print("* " + player.getName() + " is hidden from " + name);
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			Bukkit.getServer().print("* " + player.getName() + " is shown to " + name);
		}
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Player getPassenger() {
		return passenger;
	}

	public boolean setPassenger(Player passenger) {
		this.passenger = passenger;
		Bukkit.getServer().print("* " + passenger.getName() + " now rides " + name);
		return true;
	}

	public void kickPlayer(String message) {
		// No kick event is fired, so nothing can cancel the kick, unlike in Bukkit.
		Bukkit.getServer().print("* " + name + " was kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open, unlike Bukkit, whose view falls back to the player's own
		// inventory.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print("* " + name + " opened " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
	}
}
