/*
 * Makes the sender ride an online player.
 */
package me.solvolio.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /mount for players with staffmodeplus.mount. The console is refused first, since only a
 * Player can be seated on another entity.
 */
public class MountCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mount")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.mount")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /mount <Player>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return false;
			}
			// setPassenger puts the sender on the target and not the other way round, so the staff
			// member is carried along wherever the target goes.
			target.setPassenger(player);
		}
		return false;
	}
}
