/*
 * Lists a target player's stored notes to the sender, showing at most ten and summarising the
 * rest. It reads the "Notes" string list from the target's data file through PlayerDataFiles.
 */
package me.solvolio.commands;

import java.util.ArrayList;
import java.util.List;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ShowNotesCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("notes")) {
			if (!sender.hasPermission("staffmodeplus.notes.view")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /notes <Player>");
				return false;
			}
			// args[0] is the target name; getOfflinePlayer also finds players who are offline.
			OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
			PlayerDataFiles.getDFile(target);
			FileConfiguration playerData = PlayerDataFiles.getPlayerData(target);
			List<String> notesList = new ArrayList<String>();
			List<String> notes = playerData.getStringList("Notes");
			// Show at most the first ten notes
			for (int i = 0; i < 10 && i < notes.size(); i++) {
				notesList.add(ChatColor.WHITE + notes.get(i));
			}
			// For example, 14 notes show the first ten and then "And 4 more..."; with ten or fewer
			// notes, no summary line is added.
			if (notes.size() > 10) {
				notesList.add(ChatColor.WHITE + "And " + (notes.size() - 10) + " more...");
			}
			for (String s : notesList) {
				sender.sendMessage(s);
			}
		}
		return false;
	}
}
