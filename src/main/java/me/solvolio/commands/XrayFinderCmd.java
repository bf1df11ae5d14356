/*
 * Hands a permitted sender to RightClick.getPlayerUnder20 for /xrayfinder and replies with an
 * error otherwise.
 */
package me.solvolio.commands;

import me.solvolio.events.RightClick;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class XrayFinderCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("xrayfinder")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (player.hasPermission("staffmodeplus.xrayfinder")) {
				RightClick.getPlayerUnder20(player);
			}
			else {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
			}
		}
		return false;
	}

}
