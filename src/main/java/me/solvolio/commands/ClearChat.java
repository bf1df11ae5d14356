/*
 * Floods chat with blank lines for every online player who lacks the bypass permission. Then every
 * player, bypass holders included, gets one more blank line and a notice naming who cleared the
 * chat.
 */
package me.solvolio.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			if (sender.hasPermission("staffmodeplus.clearchat")) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < 100; i++) {
						// The bypass check sits inside the loop and runs 100 times per player;
						// bypass holders end up receiving only the closing blank line and the
						// notice.
						if (!p.hasPermission("staffmodeplus.cc.bypass")) {
							p.sendMessage("");
						}
					}
					p.sendMessage("");
					p.sendMessage(ChatColor.GREEN + "Chat Cleared By: " + ChatColor.WHITE + sender.getName());
				}
			}
			else {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
			}
		}
		return false;
	}

}
