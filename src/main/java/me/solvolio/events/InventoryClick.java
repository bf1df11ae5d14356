/*
 * Locks inventories against changes by cancelling clicks in menus whose title contains Inspect or
 * Lookup or equals Check Chest. Any inventory click or item drop by a player in staff mode is also
 * cancelled.
 */
package me.solvolio.events;

import me.solvolio.commands.StaffModeCmd;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class InventoryClick implements Listener
{
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		if (e.getInventory().getName().contains("Inspect"))
		{
			e.setCancelled(true);
		}
		if (e.getInventory().getName().contains("Lookup"))
		{
			e.setCancelled(true);
		}
		if (e.getInventory().getName().equalsIgnoreCase("Check Chest"))
		{
			e.setCancelled(true);
		}
		
		// Staff mode cancels clicks in any inventory, including the player's own.
		if (!(StaffModeCmd.staffmode.contains(e.getWhoClicked().getName())))return;
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		Player player = e.getPlayer();
		if (StaffModeCmd.staffmode.contains(player.getName()))
		{
			e.setCancelled(true);
		}
	}
}
