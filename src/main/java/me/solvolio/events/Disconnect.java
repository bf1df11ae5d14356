/*
 * On quit, a player in staff mode has it undone through StaffModeCmd.removeStaffMode. Every online
 * player is then made able to see the leaving player again, and that player's name leaves the
 * vanished list.
 */
package me.solvolio.events;

import me.solvolio.commands.StaffModeCmd;
import me.solvolio.commands.VanishCmd;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Disconnect implements Listener
{
	@EventHandler
	public void onLeave(PlayerQuitEvent e)
	{
		Player player = e.getPlayer();
		if (StaffModeCmd.staffmode.contains(player.getName()))
		{
			StaffModeCmd.removeStaffMode(player);
		}
		for (Player p : Bukkit.getOnlinePlayers())
		{
			p.showPlayer(player);
			VanishCmd.vanished.remove(player.getName());
		}
	}
}
