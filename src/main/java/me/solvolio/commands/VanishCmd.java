/*
 * Toggles the sender's vanish: hides them from every online player or shows them again. The
 * static name list is read by Join, which hides vanished staff from newcomers, and Disconnect.
 */
package me.solvolio.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCmd implements CommandExecutor {
	public static ArrayList<String> vanished = new ArrayList<String>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vanish")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.vanish")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (vanished.contains(player.getName())) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					p.showPlayer(player);
				}
				vanished.remove(player.getName());
				player.sendMessage(ChatColor.RED + "Vanish Disabled.");
			}
			else {
				for (Player p : Bukkit.getOnlinePlayers()) {
					p.hidePlayer(player);
				}
				vanished.add(player.getName());
				player.sendMessage(ChatColor.GREEN + "Vanish Enabled.");
			}
		}
		return false;
	}
}
