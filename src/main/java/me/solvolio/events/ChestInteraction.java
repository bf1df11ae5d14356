package me.solvolio.events;

import me.solvolio.StaffMode;
import me.solvolio.commands.StaffModeCmd;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * Lets staff-mode players look into a chest without opening it: they get a copy titled "Check
 * Chest", which InventoryClick locks.
 */
public class ChestInteraction implements Listener
{
	public ChestInteraction(StaffMode instance)
	{
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && StaffModeCmd.staffmode.contains(player.getName()))
		{
			Material type = e.getClickedBlock().getType();
			if (type == Material.CHEST || type == Material.TRAPPED_CHEST)
			{
				// Cancelling keeps the chest itself closed, so nothing shows it being opened.
				e.setCancelled(true);
				Inventory chestInv = ((Chest) e.getClickedBlock().getState()).getInventory();
				Inventory copy = Bukkit.createInventory(null, chestInv.getSize(), "Check Chest");
				copy.setContents(chestInv.getContents());
				player.openInventory(copy);
			}
		}
	}
}
