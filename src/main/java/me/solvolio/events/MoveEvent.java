package me.solvolio.events;

import me.solvolio.StaffMode;
import me.solvolio.util.Toggle;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Frozen players are tracked by name in Toggle, so any player whose name is listed cannot move.
 */
public class MoveEvent implements Listener
{
	public MoveEvent(StaffMode instance)
	{
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		if (Toggle.isFrozen.contains(e.getPlayer().getName()))
		{
			e.setCancelled(true);
		}
	}
}
