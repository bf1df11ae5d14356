/*
 * Parses /warn arguments into a target name and a reason and hands them to Warn. As in BanCmd, an
 * online Player matching the name is passed if there is one, otherwise the OfflinePlayer.
 */
package me.solvolio.commands;

import me.solvolio.StaffMode;
import me.solvolio.util.Warn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarnCmd implements CommandExecutor {
	StaffMode plugin;

	public WarnCmd(StaffMode instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("warn")) {
			if (!sender.hasPermission("staffmodeplus.warn")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Usage: /warn <Player> <Reason>");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i] + " ");
			}
			String reason = sb.toString().trim();
			Player target = Bukkit.getPlayer(args[0]);
			if (!Bukkit.getOnlinePlayers().contains(target)) {
				new Warn(plugin, Bukkit.getOfflinePlayer(args[0]), sender, reason);
			}
			else {
				new Warn(plugin, target, sender, reason);
			}
		}
		return false;
	}
}
