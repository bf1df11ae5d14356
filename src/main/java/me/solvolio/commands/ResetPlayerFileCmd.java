/*
 * Deletes a player's data file and creates a fresh default one, for the online Player matching
 * the name or else the OfflinePlayer of that name, as BanCmd picks.
 */
package me.solvolio.commands;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ResetPlayerFileCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("reset")) {
			if (!sender.hasPermission("staffmodeplus.reset")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /reset <Player>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (!Bukkit.getOnlinePlayers().contains(target)) {
				PlayerDataFiles.resetFile(Bukkit.getOfflinePlayer(args[0]));
			}
			else {
				PlayerDataFiles.resetFile(target);
			}
			sender.sendMessage(ChatColor.GREEN + "The data file of " + args[0] + " has been reset.");
		}
		return false;
	}
}
