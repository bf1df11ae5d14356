/*
 * Counts clicks for running CPS tests. For any player whose name is in CPS.cps, each left click on
 * air or a block and each right click on an entity adds 1 to their count.
 */
package me.solvolio.events;

import me.solvolio.util.CPS;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightClickTest implements Listener
{
	@EventHandler
	public void onClick(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.LEFT_CLICK_AIR ||e.getAction() == Action.LEFT_CLICK_BLOCK)
		{
			Player player = e.getPlayer();
			if (CPS.cps.containsKey(player.getName()))
			{
				// Players without an entry are skipped, so clicks count only while a test is open
				// for them.
				CPS.cps.replace(player.getName(), CPS.cps.get(player.getName()) + 1.0f);
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEntityEvent e)
	{
		Player player = e.getPlayer();
		if (CPS.cps.containsKey(player.getName()))
		{
			CPS.cps.replace(player.getName(), CPS.cps.get(player.getName()) + 1.0f);
		}
	}
}
