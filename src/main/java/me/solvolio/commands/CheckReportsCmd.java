/*
 * Opens the "Reports" menu listing every open report item; ReportInvClick handles clicks in it.
 */
package me.solvolio.commands;

import me.solvolio.util.Report;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CheckReportsCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("reports")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command!");
				return false;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("staffmodeplus.reports")) {
				player.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			// addItem stacks identical report items and leaves out any that do not fit in 54 slots.
			Inventory inv = Bukkit.createInventory(null, 54, "Reports");
			for (ItemStack report : Report.reports) {
				inv.addItem(report);
			}
			player.openInventory(inv);
		}
		return false;
	}
}
