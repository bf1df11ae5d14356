/*
 * Cancels every block placement by a player whose name is in the staff mode list, so a staff
 * member in that mode cannot build.
 */
package me.solvolio.events;

import me.solvolio.commands.StaffModeCmd;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener
{
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		Player player = e.getPlayer();
		if (StaffModeCmd.staffmode.contains(player.getName()))
		{
			e.setCancelled(true);
		}
	}
}
