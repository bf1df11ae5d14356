/*
 * Starts a CPS test on an online player, the same way as the CPS test tool in RightClickPlayer.
 */
package me.solvolio.commands;

import me.solvolio.StaffMode;
import me.solvolio.util.CPS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CPSTestCmd implements CommandExecutor {
	StaffMode plugin;

	public CPSTestCmd(StaffMode instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("cpstest")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.cpstest")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /cpstest <Player>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return false;
			}
			// One test per target at a time; the result is reported after 200 ticks (about 10 s).
			if (CPS.cps.containsKey(target.getName())) {
				player.sendMessage(ChatColor.WHITE + target.getName() + ChatColor.RED + " is already being tested. Try again later!");
				return false;
			}
			CPS.cps.put(target.getName(), 0.0f);
			player.sendMessage(ChatColor.AQUA + "A CPS Test has been started on " + ChatColor.GRAY + target.getName() + "...");
			new CPS(plugin, target, player).runTaskLater(plugin, 200L);
		}
		return false;
	}
}
