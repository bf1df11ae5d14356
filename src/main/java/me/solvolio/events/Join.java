/*
 * On join, updates the player's name history in their data file, then sets what the joiner can
 * see: every online player is shown first, and each name in VanishCmd.vanished is then hidden
 * again.
 */
package me.solvolio.events;

import java.io.IOException;
import java.util.List;

import me.solvolio.commands.VanishCmd;
import me.solvolio.util.PlayerDataFiles;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		FileConfiguration playerData = PlayerDataFiles.getPlayerData(e.getPlayer());
		
		// If for adding a username to the files if it is missing or has changed.
		if (!(e.getPlayer().getName().equals(playerData.getString("Username")))) {
			playerData.set("Username", e.getPlayer().getName());
			// Names keeps every name seen, so a rename from A to B leaves Username as B and Names
			// as [A, B].
			List<String> names = playerData.getStringList("Names");
			names.add(e.getPlayer().getName());
			playerData.set("Names", names);
			
			try {
				playerData.options().copyDefaults(true);
				playerData.save(PlayerDataFiles.getDFile(e.getPlayer()));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		for (Player p : Bukkit.getOnlinePlayers())
		{
			e.getPlayer().showPlayer(p);
		}
		// Hiding runs after showing so that vanished players stay out of the joiner's view.
		for (String s : VanishCmd.vanished)
		{
				e.getPlayer().hidePlayer(Bukkit.getPlayer(s));
		}
		
	}
}
