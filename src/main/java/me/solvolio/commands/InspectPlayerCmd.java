/*
 * Opens Inspect's view of an online player's inventory, armour and effects to the sender.
 */
package me.solvolio.commands;

import me.solvolio.util.Inspect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /inspect for players with staffmodeplus.inspect. The console is refused because the
 * result is an inventory view opened on the sender, and only a Player has one.
 */
public class InspectPlayerCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("inspect")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.inspect")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /inspect <Player>");
				return false;
			}
			// Only online players can be inspected, since Bukkit.getPlayer returns null for anyone
			// not connected.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return false;
			}
			// A fresh Inspect builds the view from the target's current items and effects at call
			// time, so the sender sees a snapshot rather than the live inventory.
			new Inspect().inspectPlayer(target, player);
		}
		return false;
	}
}
