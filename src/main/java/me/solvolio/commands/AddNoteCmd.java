/*
 * Appends a note to the "Notes" list in a player's data file, which ShowNotesCmd and Lookup read.
 * As in BanCmd, the online Player matching the name is used if there is one, otherwise the
 * OfflinePlayer of that name.
 */
package me.solvolio.commands;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AddNoteCmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("addnote")) {
			if (!sender.hasPermission("staffmodeplus.notes.add")) {
				sender.sendMessage(ChatColor.RED + "You don't have permission!");
				return false;
			}
			if (args.length < 2) {
				sender.sendMessage(ChatColor.RED + "Usage: /addnote <Player> <Note>");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i] + " ");
			}
			String note = sb.toString().trim();
			File dFile;
			FileConfiguration playerData;
			Player target = Bukkit.getPlayer(args[0]);
			if (!Bukkit.getOnlinePlayers().contains(target)) {
				OfflinePlayer oPlayer = Bukkit.getOfflinePlayer(args[0]);
				dFile = PlayerDataFiles.getDFile(oPlayer);
				playerData = PlayerDataFiles.getPlayerData(oPlayer);
			}
			else {
				dFile = PlayerDataFiles.getDFile(target);
				playerData = PlayerDataFiles.getPlayerData(target);
			}
			List<String> notes = playerData.getStringList("Notes");
			notes.add(note);
			playerData.set("Notes", notes);
			try {
				playerData.save(dFile);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			sender.sendMessage(ChatColor.GREEN + "Note added to " + args[0] + ".");
		}
		return false;
	}
}
