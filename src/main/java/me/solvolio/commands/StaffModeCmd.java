/*
 * Puts staff into and out of staff mode. Entering saves the player's inventory contents in a
 * static map keyed by name, clears the inventory and fills it with six tool items built from
 * config. Leaving clears the inventory and restores the saved contents. The name list and the map
 * are static and shared with StaffMode.onDisable, which calls removeStaffMode. Flight is toggled
 * only through toggleStaffMode, so the static add and remove methods leave flight unchanged.
 */
package me.solvolio.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.solvolio.StaffMode;
import me.solvolio.util.ItemManager;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StaffModeCmd implements CommandExecutor {
	/**
	 * Names of players currently in staff mode; membership here decides whether the next toggle
	 * enters or leaves.
	 */
	public static ArrayList<String> staffmode = new ArrayList<String>();
	/**
	 * Maps a player name to the inventory contents saved on entry; removeStaffMode reads from it
	 * but never removes the entry, and the next entry overwrites it.
	 */
	public static HashMap<String, ItemStack[]> invs = new HashMap<String, ItemStack[]>();
	public static ItemManager im = new ItemManager();
	/**
	 * Static but assigned only in the constructor, so the static methods that read it depend on an
	 * instance having been built first, which registerCommands does at enable.
	 */
	public static FileConfiguration config;
	StaffMode plugin;

	public StaffModeCmd(StaffMode instance) {
		this.plugin = instance;
		config = instance.getConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("staffmode")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;

			// The help list shows only for exactly one argument equal to "help" and has no
			// permission check; any other single argument does nothing.
			if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
				player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "----------------------------------------------------");
				player.sendMessage(ChatColor.AQUA + "/cps <Player>" + ChatColor.RED + " : " + ChatColor.GRAY + "Run a CPS Test on a Specified Player!");
				player.sendMessage(ChatColor.AQUA + "/cc" + ChatColor.RED + " : " + ChatColor.GRAY + "Clear Chat");
				player.sendMessage(ChatColor.AQUA + "/freeze <Player>" + ChatColor.RED + " : " + ChatColor.GRAY + "Freeze a Specified Player!");
				player.sendMessage(ChatColor.AQUA + "/inspect <Player>" + ChatColor.RED + " : " + ChatColor.GRAY + "Inspect a Specified Player!");
				player.sendMessage(ChatColor.AQUA + "/lookup <Player>" + ChatColor.RED + " : " + ChatColor.GRAY + "Lookup a Specified Player!");
				player.sendMessage(ChatColor.AQUA + "/sc (message)" + ChatColor.RED + " : " + ChatColor.GRAY + "Toggle Staff chat or enter a specific message!");
				player.sendMessage(ChatColor.AQUA + "/rtp" + ChatColor.RED + " : " + ChatColor.GRAY + "Teleport to a random player!");
				player.sendMessage(ChatColor.AQUA + "/xfinder" + ChatColor.RED + " : " + ChatColor.GRAY + "Teleport to a random player below Y =20!");
				player.sendMessage(ChatColor.AQUA + "/vanish" + ChatColor.RED + " : " + ChatColor.GRAY + "Hide from in-game commands and Players!");
				player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "----------------------------------------------------");
			}

			if (args.length == 0) {
				if (player.hasPermission("staffmodeplus.staffmode")) {
					toggleStaffMode(player);
				}
				else {
					player.sendMessage(ChatColor.RED + "You don't have permission!");
				}
			}
		}
		return true;
	}

	public void toggleStaffMode(Player player) {
		if (staffmode.contains(player.getName())) {
			removeStaffMode(player);
			// Flight changes only when StaffModeFly is true and the player is in Survival; for
			// players in other modes, flight settings are left as they are.
			if (config.getBoolean("StaffModeFly") && player.getGameMode() == GameMode.SURVIVAL) {
				player.setAllowFlight(false);
				player.setFlying(false);
			}
		}
		else if (!staffmode.contains(player.getName())) {
			addStaffMode(player);
			if (config.getBoolean("StaffModeFly") && player.getGameMode() == GameMode.SURVIVAL) {
				player.setAllowFlight(true);
				player.setFlying(true);
			}
		}
	}

	public static void addStaffMode(Player player) {
		staffmode.add(player.getName());
		// The contents are stored before clear runs, so the map holds the items the player carried
		// before entering staff mode.
		invs.put(player.getName(), player.getInventory().getContents());
		player.getInventory().clear();
		player.sendMessage(ChatColor.GREEN + "StaffMode Enabled.");
		setStaffInv(player);
	}

	public static void removeStaffMode(Player player) {
		staffmode.remove(player.getName());
		// The tools are cleared first, then the saved array for this name is put back.
		player.getInventory().clear();
		player.getInventory().setContents(invs.get(player.getName()));
		player.sendMessage(ChatColor.RED + "StaffMode Disabled.");
	}

	public static void setStaffInv(Player player) {

		// Each tool reads Lore, ItemID, DisplayName and InventorySlot from its own config section;
		// the lore lines get their & colour codes converted below.
		List<String> freezeConfigLore = config.getStringList("FreezeObject.Lore");
		List<String> rtpConfigLore = config.getStringList("RandomTeleportObject.Lore");
		List<String> inspectConfigLore = config.getStringList("InspectObject.Lore");
		List<String> lookupConfigLore = config.getStringList("LookupObject.Lore");
		List<String> cpsTestConfigLore = config.getStringList("CPSTestObject.Lore");
		List<String> xrayFinderConfigLore = config.getStringList("XrayFinderObject.Lore");

		List<String> freezeLore = new ArrayList<String>();
		List<String> rtpLore = new ArrayList<String>();
		List<String> inspectLore = new ArrayList<String>();
		List<String> lookupLore = new ArrayList<String>();
		List<String> cpsTestLore = new ArrayList<String>();
		List<String> xrayFinderLore = new ArrayList<String>();

		for (String s : freezeConfigLore) {
			freezeLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		for (String s : rtpConfigLore) {
			rtpLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		for (String s : inspectConfigLore) {
			inspectLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		for (String s : lookupConfigLore) {
			lookupLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		for (String s : cpsTestConfigLore) {
			cpsTestLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		for (String s : xrayFinderConfigLore) {
			xrayFinderLore.add(ChatColor.translateAlternateColorCodes('&', s));
		}

		// The item type is looked up by the numeric ItemID from config through
		// Material.getMaterial(int).
		ItemStack freeze = im.nameItem(Material.getMaterial(config.getInt("FreezeObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("FreezeObject.DisplayName")), freezeLore);
		ItemStack rtp = im.nameItem(Material.getMaterial(config.getInt("RandomTeleportObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("RandomTeleportObject.DisplayName")), rtpLore);
		ItemStack inspect = im.nameItem(Material.getMaterial(config.getInt("InspectObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("InspectObject.DisplayName")), inspectLore);
		ItemStack lookup = im.nameItem(Material.getMaterial(config.getInt("LookupObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("LookupObject.DisplayName")), lookupLore);
		ItemStack cpsTest = im.nameItem(Material.getMaterial(config.getInt("CPSTestObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("CPSTestObject.DisplayName")), cpsTestLore);
		ItemStack xrayFinder = im.nameItem(Material.getMaterial(config.getInt("XrayFinderObject.ItemID")), ChatColor.translateAlternateColorCodes('&', config.getString("XrayFinderObject.DisplayName")), xrayFinderLore);

		// InventorySlot is 1-based in config, so a value of 1 maps to index 0. If two tools share
		// a slot, the later setItem wins; the order is rtp, freeze, inspect, lookup, CPS test,
		// xray finder.
		player.getInventory().setItem(config.getInt("RandomTeleportObject.InventorySlot") - 1, rtp);
		player.getInventory().setItem(config.getInt("FreezeObject.InventorySlot") - 1, freeze);
		player.getInventory().setItem(config.getInt("InspectObject.InventorySlot") - 1, inspect);
		player.getInventory().setItem(config.getInt("LookupObject.InventorySlot") - 1, lookup);
		player.getInventory().setItem(config.getInt("CPSTestObject.InventorySlot") - 1, cpsTest);
		player.getInventory().setItem(config.getInt("XrayFinderObject.InventorySlot") - 1, xrayFinder);

	}
}
