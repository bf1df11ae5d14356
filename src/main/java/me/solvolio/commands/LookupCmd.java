/*
 * Sends the sender Lookup's summary of an online player, the same as the lookup tool.
 */
package me.solvolio.commands;

import me.solvolio.StaffMode;
import me.solvolio.util.Lookup;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LookupCmd implements CommandExecutor {
	/**
	 * Plugin instance that is handed on to each Lookup; it is set once by the constructor.
	 */
	StaffMode plugin;

	public LookupCmd(StaffMode instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("lookup")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.lookup")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /lookup <Player>");
				return false;
			}
			// The lookup works by exact online match through Bukkit.getPlayer, so an offline name
			// ends here with "Player not found!" even though the player's data file exists.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return false;
			}
			// The Lookup object is not kept, so its constructor must do all the work: it sends the
			// sender the IP, location, note count and previous names, as ToolsTest's lookup case
			// expects.
			new Lookup(plugin, target, player);
		}
		return false;
	}
}
