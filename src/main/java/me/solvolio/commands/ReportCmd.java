/*
 * Lets any player report an online player with a reason; Report stores it and alerts staff.
 */
package me.solvolio.commands;

import me.solvolio.StaffMode;
import me.solvolio.util.Report;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Unlike the other staff commands, /report checks no permission, so any online player may file
 * one; only the console is refused.
 */
public class ReportCmd implements CommandExecutor {
	StaffMode plugin;

	public ReportCmd(StaffMode instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("report")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			// Two arguments are the minimum so the reason is never empty: the first is the target
			// name and the rest form the reason.
			if (args.length < 2) {
				player.sendMessage(ChatColor.RED + "Usage: /report <Player> <Reason>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return false;
			}
			// Every argument after the name is joined with a space after each, and trim drops the
			// last one. For example, "/report Carol flying around" gives the reason "flying
			// around".
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i] + " ");
			}
			String reason = sb.toString().trim();
			// Report's constructor stores the report and alerts staff; the object itself is not
			// kept here.
			new Report(plugin, target, player, reason);
			player.sendMessage(ChatColor.GREEN + "Your report on " + target.getName() + " has been submitted.");
		}
		return false;
	}
}
