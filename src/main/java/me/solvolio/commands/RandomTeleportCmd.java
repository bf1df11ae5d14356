/*
 * Hands a permitted sender to RightClick.getPlayer for /randomteleport and replies with a
 * permission error otherwise.
 */
package me.solvolio.commands;

import me.solvolio.events.RightClick;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleportCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("randomteleport")) {
			// Only a Player sender gets past this cast; the permission check and the handoff both
			// use the cast player.
			Player player = (Player) sender;
			if (player.hasPermission("staffmodeplus.rtp")) {
				RightClick.getPlayer(player);
			}
			else {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
			}
		}
		return false;
	}
}
