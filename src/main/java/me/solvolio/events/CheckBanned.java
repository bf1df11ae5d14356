package me.solvolio.events;

import java.io.File;
import java.io.IOException;

import me.solvolio.util.PlayerDataFiles;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Runs at login, before the player is in the world, so a kick here keeps a banned player out.
 */
public class CheckBanned implements Listener
{
	private File dFile;
	private FileConfiguration playerData;
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player player = e.getPlayer();
		
		// The file handle and data are kept in fields and replaced on every login, so they belong
		// to the last player checked.
		dFile = PlayerDataFiles.getDFile(player);
		playerData = PlayerDataFiles.getPlayerData(player);
		
		// If the player has a ban recorded in their file:
		if (playerData.get("BanReason") != null)
		{
			// If for removing the ban from the file if the ban length has been completed; a ban
			// without a length (BanExpires -1) never runs out.
			if (playerData.getLong("BanExpires") != -1 && playerData.getLong("BanExpires") <= System.currentTimeMillis())
			{
				// Clearing all three keys removes the ban record, so the next login skips this
				// check.
				playerData.set("BanReason", null);
				playerData.set("BanExpires", null);
				playerData.set("BanLength", null);
				playerData.options().copyDefaults(true);
				try {playerData.save(dFile);} catch (IOException e1) {e1.printStackTrace();}
				
			} 
			// Else, make the player kick.
			else 
			{
				e.setKickMessage(ChatColor.RED + "Banned for: " + playerData.get("BanReason") + "\nBan Length: " + playerData.get("BanLength"));
				// KICK_OTHER refuses the login and shows the kick message built above.
				e.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			}
		}
	}

}
