/*
 * Hands a permitted sender to RightClick.getPlayerUnder20 for /xrayfinder and replies with a
 * permission error otherwise.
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
			// Only a Player sender gets past this cast, which comes before the permission check.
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
