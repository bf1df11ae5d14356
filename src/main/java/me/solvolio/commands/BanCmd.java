/*
 * Parses /ban arguments into a target name, an optional duration token and a reason, then hands
 * them to Ban. If an online Player matches the name, that Player is passed; otherwise the
 * OfflinePlayer looked up by that name is passed.
 */
package me.solvolio.commands;

import me.solvolio.util.Ban;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCmd implements CommandExecutor {
	private String timeDif = "";
	private int addition = 0;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ban")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /ban <Player> [Reason]");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			// Arguments after the name that contain "#" and a digit are taken as a duration. The
			// unit checks run in the order s, m, h, d, w, and each later match overwrites the
			// earlier one. So "#2w" gives Weeks, and a token holding both m and d gives Days.
			for (int i = 1; i < args.length; i++) {
				if (args[i].contains("#") && args[i].matches(".*\\d.*")) {
					String check = args[i];
					if (check.contains("s")) {
						timeDif = "Seconds";
					}
					if (check.contains("m")) {
						timeDif = "Minutes";
					}
					if (check.contains("h")) {
						timeDif = "Hours";
					}
					if (check.contains("d")) {
						timeDif = "Days";
					}
					if (check.contains("w")) {
						timeDif = "Weeks";
					}
					// Only digits are kept, so "#15m" gives 15; a "#" token with no digits is
					// part of the reason.
					addition = Integer.parseInt(check.replaceAll("[^\\d]", "").replace("#", ""));
					continue;
				}
				else {
					sb.append(args[i] + " ");
				}
			}
			String reason = sb.toString().trim();
			if (args.length == 1) {
				reason = "The Ban hammer has spoken!";
			}
			Player target = Bukkit.getPlayer(args[0]);
			// getPlayer returns null when no online player matches; contains(null) is false, so
			// that case takes the offline branch.
			if (!Bukkit.getOnlinePlayers().contains(target)) {
				OfflinePlayer oPlayer = Bukkit.getOfflinePlayer(args[0]);
				new Ban(oPlayer, sender, addition, reason, timeDif);
				// addition is reset after each ban, so a later command without a duration token
				// passes 0.
				addition = 0;
			}
			else {
				new Ban(target, sender, addition, reason, timeDif);
				addition = 0;
			}
		}
		return false;
	}

}
