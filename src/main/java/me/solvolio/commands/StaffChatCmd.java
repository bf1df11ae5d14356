/*
 * Handles /staffchat in two modes. With no arguments it toggles the sender's name in a shared
 * staff-chat list. With arguments it joins them into one message and sends it, with the configured
 * prefix, to every online holder of the staffchat permission. The list is public and static, so it
 * is shared by every reference to the class rather than held by one executor.
 */
package me.solvolio.commands;

import java.util.ArrayList;

import me.solvolio.StaffMode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class StaffChatCmd implements CommandExecutor {
	/**
	 * Holds player names, not Player objects; the list lives only in memory, so it starts empty
	 * after every reload.
	 */
	public static ArrayList<String> staffchat = new ArrayList<String>();
	FileConfiguration config;

	public StaffChatCmd(StaffMode instance) {
		// The config object is captured once here; later lookups go through this reference.
		config = instance.getConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("staffchat")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Unable to use staff chat! You need to be a player!");
				return false;
			}
			Player player = (Player) sender;
			if (player.hasPermission("staffmodeplus.staffchat")) {
				if (args.length == 0) {
					if (staffchat.contains(player.getName())) {
						staffchat.remove(player.getName());
						player.sendMessage(ChatColor.RED + "Staff Chat Disabled.");
					}
					else if (!staffchat.contains(player.getName())) {
						staffchat.add(player.getName());
						player.sendMessage(ChatColor.GREEN + "Staff Chat Enabled.");
					}
				}
				// The two branches are exclusive: no arguments toggles membership, and any
				// arguments send a message. Sending works whether or not the sender has the toggle
				// on.
				if (args.length > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < args.length; i++) {
						sb.append(args[i] + " ");
					}
					String allArgs = sb.toString().trim();
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (p.hasPermission("staffmodeplus.staffchat")) {
							// The "StaffChatPrefix" value has its & colour codes converted; it is
							// re-read and converted for each recipient.
							String prefix = ChatColor.translateAlternateColorCodes('&', config.getString("StaffChatPrefix"));
							// Recipients see the prefix, the sender's name in white and the
							// message in aqua, for example "[prefix] Steve: hello".
							p.sendMessage(prefix + " " + ChatColor.WHITE + player.getName() + ": " + ChatColor.AQUA + allArgs);
						}
					}
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
			}
		}

		return false;
	}
}
