/*
 * Flips SeeAlerts in the sender's own data file, which decides whether DiamondAlert messages
 * reach them.
 */
package me.solvolio.commands;

import java.io.IOException;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /alerts, which changes only the sender's own setting, so it takes no arguments and
 * ignores any that are given.
 */
public class ToggleAlertsCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("alerts")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.alerts")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			FileConfiguration playerData = PlayerDataFiles.getPlayerData(player);
			// A missing SeeAlerts key reads as false, so the first toggle on a new file turns
			// alerts on. StaffModeTest expects new files to start with false.
			boolean seeAlerts = !playerData.getBoolean("SeeAlerts");
			playerData.set("SeeAlerts", seeAlerts);
			// The new value is written straight to the sender's file. If saving throws, the stack
			// trace is printed, but the sender still gets the enabled or disabled message below.
			try {
				playerData.save(PlayerDataFiles.getDFile(player));
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			if (seeAlerts) {
				player.sendMessage(ChatColor.GREEN + "Diamond alerts enabled.");
			}
			else {
				player.sendMessage(ChatColor.RED + "Diamond alerts disabled.");
			}
		}
		return false;
	}
}
